/*
 * Describes the User entity to the Doma JDBC layer: table and naming metadata, one property type
 * per persisted field, the id property, and the hooks that run around insert, update and delete.
 * The constructor fills a name-keyed map with eight property types. It then derives the id list
 * and the ordered full list from that map and exposes all of them only through unmodifiable views.
 * Each lifecycle hook looks up its listener through the operation's configuration at call time.
 * One shared instance is built during class initialization, and newInstance builds independent
 * ones.
 */
package sollevo.example.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import org.seasar.doma.EntityTypeImplementation;
import org.seasar.doma.internal.Artifact;
import org.seasar.doma.internal.jdbc.entity.NullEntityListenerSuppliers;
import org.seasar.doma.internal.jdbc.entity.TableNames;
import org.seasar.doma.jdbc.entity.AbstractEntityType;
import org.seasar.doma.jdbc.entity.EmbeddedPropertyType;
import org.seasar.doma.jdbc.entity.EntityPropertyType;
import org.seasar.doma.jdbc.entity.GeneratedIdPropertyType;
import org.seasar.doma.jdbc.entity.NamingType;
import org.seasar.doma.jdbc.entity.NullEntityListener;
import org.seasar.doma.jdbc.entity.PostDeleteContext;
import org.seasar.doma.jdbc.entity.PostInsertContext;
import org.seasar.doma.jdbc.entity.PostUpdateContext;
import org.seasar.doma.jdbc.entity.PreDeleteContext;
import org.seasar.doma.jdbc.entity.PreInsertContext;
import org.seasar.doma.jdbc.entity.PreUpdateContext;
import org.seasar.doma.jdbc.entity.Property;
import org.seasar.doma.jdbc.entity.TenantIdPropertyType;
import org.seasar.doma.jdbc.entity.VersionPropertyType;

@EntityTypeImplementation
public final class _User extends AbstractEntityType<User> {

    /**
     * Built once in the static block and handed out by getSingletonInternal.
     */
    private static final _User __singleton;

    /**
     * Always null, and passed to every property type and to the table naming function, so each of
     * them receives a null naming type.
     */
    private final NamingType __namingType = null;

    /**
     * Handed to the configuration's listener provider by all six lifecycle hooks so the provider
     * can create the listener.
     */
    private final Supplier<NullEntityListener<User>> __listenerSupplier =
            NullEntityListenerSuppliers.of();

    private final boolean __immutable;

    private final String __catalogName;

    private final String __schemaName;

    /**
     * Set to an empty string by the constructor, which sends getTableName(BiFunction) down its
     * derived-name branch instead of returning this field.
     */
    private final String __tableName;

    private final boolean __isQuoteRequired;

    private final String __name;

    private final List<EntityPropertyType<User, ?>> __idPropertyTypes;

    private final List<EntityPropertyType<User, ?>> __entityPropertyTypes;

    /**
     * Keyed by property name in insertion order. It is the source for both lists and the lookup
     * behind getEntityPropertyType and the generated-id, version and tenant-id getters.
     */
    private final Map<String, EntityPropertyType<User, ?>> __entityPropertyTypeMap;

    private final Map<String, EmbeddedPropertyType<User, ?>> __embeddedPropertyTypeMap;

    // the version check runs before the singleton is created
    static {
        // If this check throws, class initialization of _User fails, and no singleton is ever
        // assigned.
        Artifact.validateVersion("2.62.1");
        __singleton = new _User();
    }

    private _User() {
        __immutable = false;
        __name = "User";
        __catalogName = "";
        __schemaName = "";
        __tableName = "";
        __isQuoteRequired = false;
        List<EntityPropertyType<User, ?>> __idList = new ArrayList<EntityPropertyType<User, ?>>();
        // The capacity of 8 matches the eight properties that initializeMaps registers.
        List<EntityPropertyType<User, ?>> __list = new ArrayList<EntityPropertyType<User, ?>>(8);
        Map<String, EntityPropertyType<User, ?>> __map =
                new LinkedHashMap<String, EntityPropertyType<User, ?>>(8);
        Map<String, EmbeddedPropertyType<User, ?>> __embeddedMap =
                new LinkedHashMap<String, EmbeddedPropertyType<User, ?>>(8);
        // This must run first, because the two following calls read property types out of __map
        // and would find nothing before it is filled.
        initializeMaps(__map, __embeddedMap);
        initializeIdList(__map, __idList);
        initializeList(__map, __list);
        // Wrapping the collections stops callers of the getters from altering the metadata that
        // every user of this instance shares.
        __idPropertyTypes = Collections.unmodifiableList(__idList);
        __entityPropertyTypes = Collections.unmodifiableList(__list);
        __entityPropertyTypeMap = Collections.unmodifiableMap(__map);
        __embeddedPropertyTypeMap = Collections.unmodifiableMap(__embeddedMap);
    }

    private void initializeMaps(
            Map<String, EntityPropertyType<User, ?>> __map,
            Map<String, EmbeddedPropertyType<User, ?>> __embeddedMap) {
        // id uses an assigned-id property type, so its value is taken from the entity as the
        // application set it. getGeneratedIdPropertyType confirms that nothing generates it.
        __map.put(
                "id",
                new org.seasar.doma.jdbc.entity.AssignedIdPropertyType<User, java.lang.String, java.lang.String>(
                        User.class,
                        org.seasar.doma.internal.jdbc.scalar.BasicScalarSuppliers.ofString(),
                        "id",
                        "",
                        __namingType,
                        false));
        // The remaining properties use default property types. The three trailing booleans are the
        // insertable, updatable and quote-required flags, so each column is written on insert and
        // update and is left unquoted.
        __map.put(
                "firstName",
                new org.seasar.doma.jdbc.entity.DefaultPropertyType<User, java.lang.String, java.lang.String>(
                        User.class,
                        org.seasar.doma.internal.jdbc.scalar.BasicScalarSuppliers.ofString(),
                        "firstName",
                        "",
                        __namingType,
                        true,
                        true,
                        false));
        __map.put(
                "lastName",
                new org.seasar.doma.jdbc.entity.DefaultPropertyType<User, java.lang.String, java.lang.String>(
                        User.class,
                        org.seasar.doma.internal.jdbc.scalar.BasicScalarSuppliers.ofString(),
                        "lastName",
                        "",
                        __namingType,
                        true,
                        true,
                        false));
        __map.put(
                "email",
                new org.seasar.doma.jdbc.entity.DefaultPropertyType<User, java.lang.String, java.lang.String>(
                        User.class,
                        org.seasar.doma.internal.jdbc.scalar.BasicScalarSuppliers.ofString(),
                        "email",
                        "",
                        __namingType,
                        true,
                        true,
                        false));
        __map.put(
                "admin",
                new org.seasar.doma.jdbc.entity.DefaultPropertyType<User, java.lang.Boolean, java.lang.Boolean>(
                        User.class,
                        org.seasar.doma.internal.jdbc.scalar.BasicScalarSuppliers.ofBoolean(),
                        "admin",
                        "",
                        __namingType,
                        true,
                        true,
                        false));
        // lastLogin is the only property mapped through the LocalDateTime scalar; the others use
        // String or Boolean.
        __map.put(
                "lastLogin",
                new org.seasar.doma.jdbc.entity.DefaultPropertyType<User, java.time.LocalDateTime, java.time.LocalDateTime>(
                        User.class,
                        org.seasar.doma.internal.jdbc.scalar.BasicScalarSuppliers.ofLocalDateTime(),
                        "lastLogin",
                        "",
                        __namingType,
                        true,
                        true,
                        false));
        __map.put(
                "isActive",
                new org.seasar.doma.jdbc.entity.DefaultPropertyType<User, java.lang.Boolean, java.lang.Boolean>(
                        User.class,
                        org.seasar.doma.internal.jdbc.scalar.BasicScalarSuppliers.ofBoolean(),
                        "isActive",
                        "",
                        __namingType,
                        true,
                        true,
                        false));
        __map.put(
                "pass",
                new org.seasar.doma.jdbc.entity.DefaultPropertyType<User, java.lang.String, java.lang.String>(
                        User.class,
                        org.seasar.doma.internal.jdbc.scalar.BasicScalarSuppliers.ofString(),
                        "pass",
                        "",
                        __namingType,
                        true,
                        true,
                        false));
    }

    private void initializeIdList(
            Map<String, EntityPropertyType<User, ?>> __map,
            List<EntityPropertyType<User, ?>> __idList) {
        // Only id is an identifier, so the id list holds exactly one element. The lookup depends
        // on the key matching the one used in initializeMaps.
        __idList.add(__map.get("id"));
    }

    private void initializeList(
            Map<String, EntityPropertyType<User, ?>> __map,
            List<EntityPropertyType<User, ?>> __list) {
        // Values come out in LinkedHashMap insertion order, so the list runs id, firstName,
        // lastName, email, admin, lastLogin, isActive, pass.
        __list.addAll(__map.values());
    }

    @Override
    public NamingType getNamingType() {
        return __namingType;
    }

    @Override
    public boolean isImmutable() {
        return __immutable;
    }

    @Override
    public String getName() {
        return __name;
    }

    @Override
    public String getCatalogName() {
        return __catalogName;
    }

    @Override
    public String getSchemaName() {
        return __schemaName;
    }

    @Deprecated
    @Override
    public String getTableName() {
        // Delegates to the overload below with the default naming function from TableNames.
        return getTableName(TableNames.namingFunction);
    }

    @Override
    public String getTableName(BiFunction<NamingType, String, String> namingFunction) {
        // The constructor leaves the table name empty, so this branch is always taken. The
        // function receives the null naming type and "User", and whatever it returns becomes the
        // table name.
        if (__tableName.isEmpty()) {
            return namingFunction.apply(__namingType, __name);
        }
        return __tableName;
    }

    @Override
    public boolean isQuoteRequired() {
        return __isQuoteRequired;
    }

    @Override
    public void preInsert(User entity, PreInsertContext<User> context) {
        // The raw Class cast is needed because a class literal cannot carry the User type
        // argument. The listener is resolved on every call, not cached in this object.
        NullEntityListener<User> __listener =
                context.getConfig()
                        .getEntityListenerProvider()
                        .get((Class) NullEntityListener.class, __listenerSupplier);
        __listener.preInsert(entity, context);
    }

    @Override
    public void preUpdate(User entity, PreUpdateContext<User> context) {
        NullEntityListener<User> __listener =
                context.getConfig()
                        .getEntityListenerProvider()
                        .get((Class) NullEntityListener.class, __listenerSupplier);
        // Same lookup as preInsert; the five hooks after preInsert differ only in the listener
        // method they forward to.
        __listener.preUpdate(entity, context);
    }

    @Override
    public void preDelete(User entity, PreDeleteContext<User> context) {
        NullEntityListener<User> __listener =
                context.getConfig()
                        .getEntityListenerProvider()
                        .get((Class) NullEntityListener.class, __listenerSupplier);
        __listener.preDelete(entity, context);
    }

    @Override
    public void postInsert(User entity, PostInsertContext<User> context) {
        NullEntityListener<User> __listener =
                context.getConfig()
                        .getEntityListenerProvider()
                        .get((Class) NullEntityListener.class, __listenerSupplier);
        __listener.postInsert(entity, context);
    }

    @Override
    public void postUpdate(User entity, PostUpdateContext<User> context) {
        NullEntityListener<User> __listener =
                context.getConfig()
                        .getEntityListenerProvider()
                        .get((Class) NullEntityListener.class, __listenerSupplier);
        __listener.postUpdate(entity, context);
    }

    @Override
    public void postDelete(User entity, PostDeleteContext<User> context) {
        NullEntityListener<User> __listener =
                context.getConfig()
                        .getEntityListenerProvider()
                        .get((Class) NullEntityListener.class, __listenerSupplier);
        __listener.postDelete(entity, context);
    }

    @Override
    public List<EntityPropertyType<User, ?>> getEntityPropertyTypes() {
        return __entityPropertyTypes;
    }

    @Override
    public EntityPropertyType<User, ?> getEntityPropertyType(String __name) {
        // Returns null for any name outside the eight registered properties.
        return __entityPropertyTypeMap.get(__name);
    }

    @Override
    public List<EntityPropertyType<User, ?>> getIdPropertyTypes() {
        return __idPropertyTypes;
    }

    @Override
    public GeneratedIdPropertyType<User, ?, ?> getGeneratedIdPropertyType() {
        // No property is registered under the key "null", so this lookup returns null and the
        // entity reports no generated id.
        return (GeneratedIdPropertyType<User, ?, ?>) __entityPropertyTypeMap.get("null");
    }

    @Override
    public VersionPropertyType<User, ?, ?> getVersionPropertyType() {
        // Returns null for the same reason, so the entity has no version property for optimistic
        // locking.
        return (VersionPropertyType<User, ?, ?>) __entityPropertyTypeMap.get("null");
    }

    @Override
    public TenantIdPropertyType<User, ?, ?> getTenantIdPropertyType() {
        // Also returns null, so no tenant-id property applies to this entity.
        return (TenantIdPropertyType<User, ?, ?>) __entityPropertyTypeMap.get("null");
    }

    @Override
    public User newEntity(Map<String, Property<User, ?>> __args) {
        // Starts from the no-argument constructor, so any property missing from __args keeps
        // whatever value that constructor leaves.
        User entity = new User();
        // Each present property writes its value into the entity through save, and an absent key
        // and a null entry are skipped alike. For example, args holding only id and email yield a
        // User with just those two fields set.
        if (__args.get("id") != null) {
            __args.get("id").save(entity);
        }
        if (__args.get("firstName") != null) {
            __args.get("firstName").save(entity);
        }
        if (__args.get("lastName") != null) {
            __args.get("lastName").save(entity);
        }
        if (__args.get("email") != null) {
            __args.get("email").save(entity);
        }
        if (__args.get("admin") != null) {
            __args.get("admin").save(entity);
        }
        if (__args.get("lastLogin") != null) {
            __args.get("lastLogin").save(entity);
        }
        if (__args.get("isActive") != null) {
            __args.get("isActive").save(entity);
        }
        if (__args.get("pass") != null) {
            __args.get("pass").save(entity);
        }
        return entity;
    }

    @Override
    public Class<User> getEntityClass() {
        return User.class;
    }

    @Override
    public User getOriginalStates(User __entity) {
        // Returns null, so no snapshot of earlier state is kept; this matches saveCurrentStates,
        // which stores nothing.
        return null;
    }

    @Override
    public void saveCurrentStates(User __entity) {}

    /**
     * @return the singleton
     */
    public static _User getSingletonInternal() {
        return __singleton;
    }

    /**
     * @return the new instance
     */
    public static _User newInstance() {
        // Builds a fresh instance on each call and repeats all the property setup, leaving the
        // shared singleton untouched.
        return new _User();
    }
}
