/*
 * Describes the Guestbook entity to the Doma JDBC layer: table name, four persistent properties
 * with their scalar types, the identity-generated id, and how a Guestbook is built from fetched
 * values. The constructor fills an ordered name-to-property map, then derives the id list and the
 * full property list from it, so every view holds the same property objects. Lifecycle hooks each
 * fetch a listener from the caller's config before delegating to it. A shared instance is made at
 * class load, and newInstance builds independent ones.
 */
package sollevo.example.entity;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.seasar.doma.EntityTypeImplementation;
import org.seasar.doma.internal.Artifact;
import org.seasar.doma.internal.jdbc.entity.NullEntityListenerSuppliers;
import org.seasar.doma.internal.jdbc.entity.TableNames;
import org.seasar.doma.internal.jdbc.scalar.BasicScalarSuppliers;
import org.seasar.doma.jdbc.entity.AbstractEntityType;
import org.seasar.doma.jdbc.entity.DefaultPropertyType;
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
import org.seasar.doma.jdbc.id.BuiltinIdentityIdGenerator;

/**
 * The meta type of the entity class.
 *
 */
@EntityTypeImplementation
public final class _Guestbook extends AbstractEntityType<Guestbook> {

    /**
     * Created in the static block and returned unchanged by getSingletonInternal.
     */
    private static final _Guestbook __singleton;

    /**
     * Null is passed to each property and to the table-name function, leaving naming conversion to
     * how those callees treat null.
     */
    private final NamingType __namingType = null;

    /**
     * Used only by the "id" property; every instance gets its own generator.
     */
    private final BuiltinIdentityIdGenerator __idGenerator = new BuiltinIdentityIdGenerator();

    /**
     * Fallback given to the config's listener provider when no listener is registered for
     * Guestbook.
     */
    private final Supplier<NullEntityListener<Guestbook>> __listenerSupplier = NullEntityListenerSuppliers
        .of();

    private final boolean __immutable;

    private final String __name;

    private final String __catalogName;

    private final String __schemaName;

    /**
     * Empty, so getTableName derives the table name from __name.
     */
    private final String __tableName;

    private final boolean __isQuoteRequired;

    private final List<org.seasar.doma.jdbc.entity.EntityPropertyType<Guestbook, ?>> __idPropertyTypes;

    private final List<org.seasar.doma.jdbc.entity.EntityPropertyType<Guestbook, ?>> __entityPropertyTypes;

    /**
     * Ordered by insertion; backs getEntityPropertyType and the id, version and tenant lookups.
     */
    private final Map<String, org.seasar.doma.jdbc.entity.EntityPropertyType<Guestbook, ?>> __entityPropertyTypeMap;

    /**
     * Never filled, as initializeMaps registers no embedded properties.
     */
    private final Map<String, org.seasar.doma.jdbc.entity.EmbeddedPropertyType<Guestbook, ?>> __embeddedPropertyTypeMap;

    static {
        // Fails class loading on a library version mismatch, before any instance exists.
        Artifact.validateVersion("2.62.1");
        __singleton = new _Guestbook();
    }

    private _Guestbook() {
        __immutable = false;
        __name = "Guestbook";
        __catalogName = "";
        __schemaName = "";
        __tableName = "";
        __isQuoteRequired = false;
        List<org.seasar.doma.jdbc.entity.EntityPropertyType<Guestbook, ?>> __idList = new ArrayList<>();
        // Capacity 4 matches the four properties registered in initializeMaps.
        List<org.seasar.doma.jdbc.entity.EntityPropertyType<Guestbook, ?>> __list = new ArrayList<>(4);
        Map<String, org.seasar.doma.jdbc.entity.EntityPropertyType<Guestbook, ?>> __map = new LinkedHashMap<>(4);
        Map<String, org.seasar.doma.jdbc.entity.EmbeddedPropertyType<Guestbook, ?>> __embeddedMap = new LinkedHashMap<>(4);
        // Has to come before the two list builders, which read from the filled map; reversing the
        // order would leave a null id entry and empty lists.
        initializeMaps(__map, __embeddedMap);
        initializeIdList(__map, __idList);
        initializeList(__map, __list);
        // Read-only wrappers stop callers from changing the shared metadata through the getters.
        __idPropertyTypes = Collections.unmodifiableList(__idList);
        __entityPropertyTypes = Collections.unmodifiableList(__list);
        __entityPropertyTypeMap = Collections.unmodifiableMap(__map);
        __embeddedPropertyTypeMap = Collections.unmodifiableMap(__embeddedMap);
    }

    private void initializeMaps(
            Map<String, org.seasar.doma.jdbc.entity.EntityPropertyType<Guestbook, ?>> __map,
            Map<String, org.seasar.doma.jdbc.entity.EmbeddedPropertyType<Guestbook, ?>> __embeddedMap) {
        // Long id filled by __idGenerator; an empty column name lets the column be derived from
        // the property name, and false marks it as not needing quotes.
        __map.put("id",
            new GeneratedIdPropertyType<>(Guestbook.class, BasicScalarSuppliers.ofLong(), "id", "", __namingType,
                false, __idGenerator));
        // The true flags make the column insertable and updatable; false marks it as not needing
        // quotes.
        __map.put("name",
            new DefaultPropertyType<>(Guestbook.class, BasicScalarSuppliers.ofString(), "name", "", __namingType,
                true, true, false));
        __map.put("message",
            new DefaultPropertyType<>(Guestbook.class, BasicScalarSuppliers.ofString(), "message", "", __namingType,
                true, true, false));
        // postedAt maps through a LocalDateTime scalar, so it keeps both date and time.
        __map.put("postedAt",
            new DefaultPropertyType<>(Guestbook.class, BasicScalarSuppliers.ofLocalDateTime(), "postedAt", "",
                __namingType, true, true, false));
    }

    private void initializeIdList(
            Map<String, org.seasar.doma.jdbc.entity.EntityPropertyType<Guestbook, ?>> __map,
            List<org.seasar.doma.jdbc.entity.EntityPropertyType<Guestbook, ?>> __idList) {
        // "id" is the only key, so this list always has one entry.
        __idList.add(__map.get("id"));
    }

    private void initializeList(
            Map<String, org.seasar.doma.jdbc.entity.EntityPropertyType<Guestbook, ?>> __map,
            List<org.seasar.doma.jdbc.entity.EntityPropertyType<Guestbook, ?>> __list) {
        // Insertion order carries over: id, name, message, postedAt.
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
        // Delegates with the library's default naming function.
        return getTableName(TableNames.namingFunction);
    }

    @Override
    public String getTableName(
            java.util.function.BiFunction<NamingType, String, String> namingFunction) {
        // With __tableName always "", the function receives (null, "Guestbook") and its result is
        // used as the table name.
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
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public void preInsert(Guestbook entity, PreInsertContext<Guestbook> context) {
        // Resolved per call, so a listener registered in the config takes effect; the raw Class
        // cast fits the listener class to the generic provider, and __listenerSupplier is the
        // fallback.
        org.seasar.doma.jdbc.entity.NullEntityListener __listener = context.getConfig()
            .getEntityListenerProvider()
            .get((Class) org.seasar.doma.jdbc.entity.NullEntityListener.class, __listenerSupplier);
        __listener.preInsert(entity, context);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public void preUpdate(Guestbook entity, PreUpdateContext<Guestbook> context) {
        // Same resolution as preInsert, before an update.
        org.seasar.doma.jdbc.entity.NullEntityListener __listener = context.getConfig()
            .getEntityListenerProvider()
            .get((Class) org.seasar.doma.jdbc.entity.NullEntityListener.class, __listenerSupplier);
        __listener.preUpdate(entity, context);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public void preDelete(Guestbook entity, PreDeleteContext<Guestbook> context) {
        // Same resolution, before a delete.
        org.seasar.doma.jdbc.entity.NullEntityListener __listener = context.getConfig()
            .getEntityListenerProvider()
            .get((Class) org.seasar.doma.jdbc.entity.NullEntityListener.class, __listenerSupplier);
        __listener.preDelete(entity, context);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public void postInsert(Guestbook entity, PostInsertContext<Guestbook> context) {
        // Same resolution, after an insert.
        org.seasar.doma.jdbc.entity.NullEntityListener __listener = context.getConfig()
            .getEntityListenerProvider()
            .get((Class) org.seasar.doma.jdbc.entity.NullEntityListener.class, __listenerSupplier);
        __listener.postInsert(entity, context);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public void postUpdate(Guestbook entity, PostUpdateContext<Guestbook> context) {
        // Same resolution, after an update.
        org.seasar.doma.jdbc.entity.NullEntityListener __listener = context.getConfig()
            .getEntityListenerProvider()
            .get((Class) org.seasar.doma.jdbc.entity.NullEntityListener.class, __listenerSupplier);
        __listener.postUpdate(entity, context);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public void postDelete(Guestbook entity, PostDeleteContext<Guestbook> context) {
        // Same resolution, after a delete.
        org.seasar.doma.jdbc.entity.NullEntityListener __listener = context.getConfig()
            .getEntityListenerProvider()
            .get((Class) org.seasar.doma.jdbc.entity.NullEntityListener.class, __listenerSupplier);
        __listener.postDelete(entity, context);
    }

    @Override
    public List<org.seasar.doma.jdbc.entity.EntityPropertyType<Guestbook, ?>> getEntityPropertyTypes() {
        return __entityPropertyTypes;
    }

    @Override
    public org.seasar.doma.jdbc.entity.EntityPropertyType<Guestbook, ?> getEntityPropertyType(
            String __name) {
        // Returns null for names other than id, name, message and postedAt.
        return __entityPropertyTypeMap.get(__name);
    }

    @Override
    public List<org.seasar.doma.jdbc.entity.EntityPropertyType<Guestbook, ?>> getIdPropertyTypes() {
        return __idPropertyTypes;
    }

    @Override
    public org.seasar.doma.jdbc.entity.GeneratedIdPropertyType<Guestbook, ?, ?> getGeneratedIdPropertyType() {
        // Safe cast only because "id" was registered as a GeneratedIdPropertyType.
        return (org.seasar.doma.jdbc.entity.GeneratedIdPropertyType<Guestbook, ?, ?>) __entityPropertyTypeMap
            .get("id");
    }

    @Override
    public org.seasar.doma.jdbc.entity.VersionPropertyType<Guestbook, ?, ?> getVersionPropertyType() {
        // No "null" key was registered, so this returns null: the entity has no version property.
        return (org.seasar.doma.jdbc.entity.VersionPropertyType<Guestbook, ?, ?>) __entityPropertyTypeMap
            .get("null");
    }

    @Override
    public org.seasar.doma.jdbc.entity.TenantIdPropertyType<Guestbook, ?, ?> getTenantIdPropertyType() {
        // Likewise returns null: no tenant-id property is registered.
        return (org.seasar.doma.jdbc.entity.TenantIdPropertyType<Guestbook, ?, ?>) __entityPropertyTypeMap
            .get("null");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Guestbook newEntity(Map<String, Property<Guestbook, ?>> __args) {
        // Fields without a non-null entry keep Guestbook's default values.
        Guestbook entity = new Guestbook();
        // Casts assume each entry carries the matching Java type: Long, String or LocalDateTime.
        if (__args.get("id") != null)
            ((Property<Guestbook, Long>) __args.get("id")).save(entity);
        if (__args.get("name") != null)
            ((Property<Guestbook, String>) __args.get("name")).save(entity);
        if (__args.get("message") != null)
            ((Property<Guestbook, String>) __args.get("message")).save(entity);
        if (__args.get("postedAt") != null)
            ((Property<Guestbook, LocalDateTime>) __args.get("postedAt")).save(entity);
        return entity;
    }

    @Override
    public Class<Guestbook> getEntityClass() {
        return Guestbook.class;
    }

    @Override
    public Guestbook getOriginalStates(Guestbook __entity) {
        // No original-state snapshot is kept, since saveCurrentStates does nothing.
        return null;
    }

    @Override
    public void saveCurrentStates(Guestbook __entity) {
    }

    /**
     * @return the singleton
     */
    public static _Guestbook getSingletonInternal() {
        return __singleton;
    }

    /**
     * @return the new instance
     */
    public static _Guestbook newInstance() {
        // Returns a fresh instance with its own id generator, distinct from the singleton.
        return new _Guestbook();
    }
}
