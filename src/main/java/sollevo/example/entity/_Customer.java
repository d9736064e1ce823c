/*
 * Describes the Customer entity to the Doma JDBC layer: its table name, its six persistent
 * properties with their scalar types, which of them is the identity-generated id, and how to build
 * a Customer from fetched property values. The constructor first fills an ordered name-to-property
 * map, and the id list and the full property list are then built from it, so all three views share
 * the same property objects. Each lifecycle hook resolves a listener through the caller's config
 * on every call. One shared instance is created when the class loads, and further instances can be
 * built on request.
 */
package sollevo.example.entity;

import java.time.LocalDate;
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
public final class _Customer extends AbstractEntityType<Customer> {

    /**
     * Built once in the static block; getSingletonInternal returns this same object on every call.
     */
    private static final _Customer __singleton;

    /**
     * Null is passed to every property and to the table-name function, so any naming conversion is
     * left to how those callees treat a null naming type.
     */
    private final NamingType __namingType = null;

    /**
     * Attached only to the "id" property; each instance, including those from newInstance, owns
     * its own generator.
     */
    private final BuiltinIdentityIdGenerator __idGenerator = new BuiltinIdentityIdGenerator();

    /**
     * Fallback handed to the config's listener provider, used when no listener is registered for
     * this entity type.
     */
    private final Supplier<NullEntityListener<Customer>> __listenerSupplier = NullEntityListenerSuppliers.of();

    private final boolean __immutable;

    private final String __name;

    private final String __catalogName;

    private final String __schemaName;

    /**
     * Empty, which makes getTableName derive the table name from __name rather than return a fixed
     * name.
     */
    private final String __tableName;

    private final boolean __isQuoteRequired;

    private final List<org.seasar.doma.jdbc.entity.EntityPropertyType<Customer, ?>> __idPropertyTypes;

    private final List<org.seasar.doma.jdbc.entity.EntityPropertyType<Customer, ?>> __entityPropertyTypes;

    /**
     * Keyed by property name in insertion order; getEntityPropertyType and the id, version and
     * tenant lookups all read it.
     */
    private final Map<String, org.seasar.doma.jdbc.entity.EntityPropertyType<Customer, ?>> __entityPropertyTypeMap;

    /**
     * Stays empty because initializeMaps adds no embedded properties.
     */
    private final Map<String, org.seasar.doma.jdbc.entity.EmbeddedPropertyType<Customer, ?>> __embeddedPropertyTypeMap;

    static {
        // Checks the runtime library version before the singleton is created, so a mismatch fails
        // when the class loads rather than at query time.
        Artifact.validateVersion("2.62.1");
        __singleton = new _Customer();
    }

    private _Customer() {
        __immutable = false;
        __name = "Customer";
        __catalogName = "";
        __schemaName = "";
        __tableName = "";
        __isQuoteRequired = false;
        List<org.seasar.doma.jdbc.entity.EntityPropertyType<Customer, ?>> __idList = new ArrayList<>();
        // Capacity 6 matches the six properties added in initializeMaps.
        List<org.seasar.doma.jdbc.entity.EntityPropertyType<Customer, ?>> __list = new ArrayList<>(6);
        Map<String, org.seasar.doma.jdbc.entity.EntityPropertyType<Customer, ?>> __map = new LinkedHashMap<>(6);
        Map<String, org.seasar.doma.jdbc.entity.EmbeddedPropertyType<Customer, ?>> __embeddedMap = new LinkedHashMap<>(6);
        // Must run first: initializeIdList and initializeList read the filled map, and calling
        // them earlier would put a null id entry and no properties in the lists.
        initializeMaps(__map, __embeddedMap);
        initializeIdList(__map, __idList);
        initializeList(__map, __list);
        // Read-only wrappers keep callers of the getters from changing the shared metadata.
        __idPropertyTypes = Collections.unmodifiableList(__idList);
        __entityPropertyTypes = Collections.unmodifiableList(__list);
        __entityPropertyTypeMap = Collections.unmodifiableMap(__map);
        __embeddedPropertyTypeMap = Collections.unmodifiableMap(__embeddedMap);
    }

    private void initializeMaps(
            Map<String, org.seasar.doma.jdbc.entity.EntityPropertyType<Customer, ?>> __map,
            Map<String, org.seasar.doma.jdbc.entity.EmbeddedPropertyType<Customer, ?>> __embeddedMap) {
        // The id is read as a Long and filled by __idGenerator; the empty column name leaves the
        // column to be derived from the property name, and false marks it as not needing quotes.
        __map.put("id",
            new GeneratedIdPropertyType<>(Customer.class, BasicScalarSuppliers.ofLong(), "id", "", __namingType,
                false, __idGenerator));
        // The two true flags mark the column insertable and updatable, and false marks it as not
        // needing quotes.
        __map.put("name",
            new DefaultPropertyType<>(Customer.class, BasicScalarSuppliers.ofString(), "name", "", __namingType,
                true, true, false));
        __map.put("password",
            new DefaultPropertyType<>(Customer.class, BasicScalarSuppliers.ofString(), "password", "", __namingType,
                true, true, false));
        __map.put("email",
            new DefaultPropertyType<>(Customer.class, BasicScalarSuppliers.ofString(), "email", "", __namingType,
                true, true, false));
        __map.put("gender",
            new DefaultPropertyType<>(Customer.class, BasicScalarSuppliers.ofString(), "gender", "", __namingType,
                true, true, false));
        // Unlike the four String properties above, birthday maps through a LocalDate scalar.
        __map.put("birthday",
            new DefaultPropertyType<>(Customer.class, BasicScalarSuppliers.ofLocalDate(), "birthday", "",
                __namingType, true, true, false));
    }

    private void initializeIdList(
            Map<String, org.seasar.doma.jdbc.entity.EntityPropertyType<Customer, ?>> __map,
            List<org.seasar.doma.jdbc.entity.EntityPropertyType<Customer, ?>> __idList) {
        // Only "id" is a key property, so this list always holds exactly one entry.
        __idList.add(__map.get("id"));
    }

    private void initializeList(
            Map<String, org.seasar.doma.jdbc.entity.EntityPropertyType<Customer, ?>> __map,
            List<org.seasar.doma.jdbc.entity.EntityPropertyType<Customer, ?>> __list) {
        // LinkedHashMap keeps insertion order, so the list runs id, name, password, email, gender,
        // birthday.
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
        // Delegates using the library's default naming function.
        return getTableName(TableNames.namingFunction);
    }

    @Override
    public String getTableName(
            java.util.function.BiFunction<NamingType, String, String> namingFunction) {
        // Here __tableName is always "", so the function receives (null, "Customer") and its
        // result becomes the table name.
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
    public void preInsert(Customer entity, PreInsertContext<Customer> context) {
        // Looked up on each call so a listener registered in the config applies without rebuilding
        // this type; the raw Class cast lets the generic provider accept the listener class, and
        // __listenerSupplier covers the case where none is registered.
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
    public void preUpdate(Customer entity, PreUpdateContext<Customer> context) {
        // Same lookup as preInsert, run before an update.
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
    public void preDelete(Customer entity, PreDeleteContext<Customer> context) {
        // Same lookup, run before a delete.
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
    public void postInsert(Customer entity, PostInsertContext<Customer> context) {
        // Same lookup, run after an insert.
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
    public void postUpdate(Customer entity, PostUpdateContext<Customer> context) {
        // Same lookup, run after an update.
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
    public void postDelete(Customer entity, PostDeleteContext<Customer> context) {
        // Same lookup, run after a delete.
        org.seasar.doma.jdbc.entity.NullEntityListener __listener = context.getConfig()
            .getEntityListenerProvider()
            .get((Class) org.seasar.doma.jdbc.entity.NullEntityListener.class, __listenerSupplier);
        __listener.postDelete(entity, context);
    }

    @Override
    public List<org.seasar.doma.jdbc.entity.EntityPropertyType<Customer, ?>> getEntityPropertyTypes() {
        return __entityPropertyTypes;
    }

    @Override
    public org.seasar.doma.jdbc.entity.EntityPropertyType<Customer, ?> getEntityPropertyType(
            String __name) {
        // Yields null for any name other than the six registered keys.
        return __entityPropertyTypeMap.get(__name);
    }

    @Override
    public List<org.seasar.doma.jdbc.entity.EntityPropertyType<Customer, ?>> getIdPropertyTypes() {
        return __idPropertyTypes;
    }

    @Override
    public org.seasar.doma.jdbc.entity.GeneratedIdPropertyType<Customer, ?, ?> getGeneratedIdPropertyType() {
        // The cast holds because "id" was stored as a GeneratedIdPropertyType in initializeMaps.
        return (org.seasar.doma.jdbc.entity.GeneratedIdPropertyType<Customer, ?, ?>) __entityPropertyTypeMap
            .get("id");
    }

    @Override
    public org.seasar.doma.jdbc.entity.VersionPropertyType<Customer, ?, ?> getVersionPropertyType() {
        // The map has no "null" key, so this returns null, meaning no version property.
        return (org.seasar.doma.jdbc.entity.VersionPropertyType<Customer, ?, ?>) __entityPropertyTypeMap
            .get("null");
    }

    @Override
    public org.seasar.doma.jdbc.entity.TenantIdPropertyType<Customer, ?, ?> getTenantIdPropertyType() {
        // No "null" key exists, so this also returns null: no tenant-id property.
        return (org.seasar.doma.jdbc.entity.TenantIdPropertyType<Customer, ?, ?>) __entityPropertyTypeMap
            .get("null");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Customer newEntity(Map<String, Property<Customer, ?>> __args) {
        // Any property whose entry is absent or null leaves that field at Customer's default
        // value.
        Customer entity = new Customer();
        // Each cast assumes the entry holds a property of the matching Java type (Long for id,
        // String or LocalDate for the rest).
        if (__args.get("id") != null)
            ((Property<Customer, Long>) __args.get("id")).save(entity);
        if (__args.get("name") != null)
            ((Property<Customer, String>) __args.get("name")).save(entity);
        if (__args.get("password") != null)
            ((Property<Customer, String>) __args.get("password")).save(entity);
        if (__args.get("email") != null)
            ((Property<Customer, String>) __args.get("email")).save(entity);
        if (__args.get("gender") != null)
            ((Property<Customer, String>) __args.get("gender")).save(entity);
        if (__args.get("birthday") != null)
            ((Property<Customer, LocalDate>) __args.get("birthday")).save(entity);
        return entity;
    }

    @Override
    public Class<Customer> getEntityClass() {
        return Customer.class;
    }

    @Override
    public Customer getOriginalStates(Customer __entity) {
        // No original snapshot is kept, and saveCurrentStates records nothing, so there is never a
        // prior state to return.
        return null;
    }

    @Override
    public void saveCurrentStates(Customer __entity) {
    }

    /**
     * @return the singleton
     */
    public static _Customer getSingletonInternal() {
        return __singleton;
    }

    /**
     * @return the new instance
     */
    public static _Customer newInstance() {
        // Builds a separate instance with its own id generator and listener supplier, apart from
        // the shared singleton.
        return new _Customer();
    }
}
