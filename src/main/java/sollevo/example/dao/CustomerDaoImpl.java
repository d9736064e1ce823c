/*
 * Implements CustomerDao on Doma. selectById, loginByPassword and selectAll run SQL files under
 * META-INF/sollevo/example/dao/CustomerDao and map rows to Customer, while insert, update and
 * delete build their SQL from the Customer entity metadata. Every method follows the same order:
 * log entry, configure a query, prepare it, wrap it in a command, execute, complete the query and
 * log exit. The Method handles are resolved once at class load and shared by all calls. Any
 * RuntimeException is logged through throwing and rethrown unchanged.
 */
package sollevo.example.dao;

import java.lang.reflect.Method;
import java.util.List;

import sollevo.example.entity.Customer;
import sollevo.example.entity._Customer;

import org.seasar.doma.DomaNullPointerException;
import org.seasar.doma.FetchType;
import org.seasar.doma.internal.Artifact;
import org.seasar.doma.internal.jdbc.command.EntityResultListHandler;
import org.seasar.doma.internal.jdbc.command.EntitySingleResultHandler;
import org.seasar.doma.internal.jdbc.dao.DaoImplSupport;
import org.seasar.doma.jdbc.Config;
import org.seasar.doma.jdbc.SqlLogType;
import org.seasar.doma.jdbc.command.DeleteCommand;
import org.seasar.doma.jdbc.command.InsertCommand;
import org.seasar.doma.jdbc.command.SelectCommand;
import org.seasar.doma.jdbc.command.UpdateCommand;
import org.seasar.doma.jdbc.query.AutoDeleteQuery;
import org.seasar.doma.jdbc.query.AutoInsertQuery;
import org.seasar.doma.jdbc.query.AutoUpdateQuery;
import org.seasar.doma.jdbc.query.SqlFileSelectQuery;

/**
 * Holds no fields of its own besides static Method handles, and each call builds fresh query and
 * command objects.
 */
public class CustomerDaoImpl extends DaoImplSupport implements CustomerDao {

    static {
        // Runs once when the class loads and checks the Doma runtime against the expected version,
        // so a mismatch stops the class from initializing before any query runs.
        Artifact.validateVersion("2.62.1");
    }

    /**
     * The lookup is by name and exact parameter types, so these arrays must match the CustomerDao
     * declarations; the handle is passed to both query and command so the library can read that
     * interface method.
     */
    private static final Method selectByIdMethod = DaoImplSupport.getDeclaredMethod(CustomerDao.class, "selectById", new Class[] {
            Long.class });

    private static final Method loginByPasswordMethod = DaoImplSupport.getDeclaredMethod(CustomerDao.class, "loginByPassword", new Class[] {
            String.class, String.class });

    /**
     * The empty Class array selects the no-argument selectAll.
     */
    private static final Method selectAllMethod = DaoImplSupport.getDeclaredMethod(CustomerDao.class, "selectAll", new Class[] {});

    private static final Method insertMethod = DaoImplSupport.getDeclaredMethod(CustomerDao.class, "insert", new Class[] {
            Customer.class });

    private static final Method updateMethod = DaoImplSupport.getDeclaredMethod(CustomerDao.class, "update", new Class[] {
            Customer.class });

    private static final Method deleteMethod = DaoImplSupport.getDeclaredMethod(CustomerDao.class, "delete", new Class[] {
            Customer.class });

    /**
     * @param config
     *            the config
     */
    public CustomerDaoImpl(Config config) {
        // All queries below take their connection and settings from this config through getConfig().
        super(config);
    }

    @Override
    public Customer selectById(Long id) {
        // These names feed the entering, exiting and throwing log calls and are also set on the
        // query, so logs point back to this method.
        final String $callerClassName = "sollevo.example.dao.CustomerDaoImpl";
        final String $callerMethodName = "selectById";
        entering($callerClassName, $callerMethodName, new Object[] { id });
        try {
            SqlFileSelectQuery query = getQueryImplementors().createSqlFileSelectQuery(selectByIdMethod);
            query.setMethod(selectByIdMethod);
            query.setConfig(getConfig());
            // The SQL text comes from this classpath resource, which is read when prepare runs;
            // moving or renaming the file breaks this method.
            query.setSqlFilePath("META-INF/sollevo/example/dao/CustomerDao/selectById.sql");
            query.setEntityType(_Customer.getSingletonInternal());
            // The SQL file refers to the value by the name "id"; nothing here checks for null, so
            // a null id is bound as is.
            query.addParameter("id", Long.class, id);
            query.setCallerClassName($callerClassName);
            query.setCallerMethodName($callerMethodName);
            // Because the result is not ensured, no matching row returns null instead of throwing;
            // because mapping is not ensured, entity properties missing from the result columns
            // are left unset without an error.
            query.setResultEnsured(false);
            query.setResultMappingEnsured(false);
            query.setFetchType(FetchType.LAZY);
            // A value of -1 leaves the timeout, row limit and fetch size to the defaults from the
            // Config.
            query.setQueryTimeout(-1);
            query.setMaxRows(-1);
            query.setFetchSize(-1);
            // FORMATTED logs the SQL with the bound values inlined.
            query.setSqlLogType(SqlLogType.FORMATTED);
            // prepare comes after every setter because it turns the file and the parameters into
            // the SQL that the command runs.
            query.prepare();
            SelectCommand<Customer> command = getCommandImplementors().createSelectCommand(selectByIdMethod, query,
                    new EntitySingleResultHandler<Customer>(_Customer.getSingletonInternal()));
            Customer result = command.execute();
            // complete runs only on the success path; when an exception occurs, control jumps to
            // the catch block and skips it.
            query.complete();
            exiting($callerClassName, $callerMethodName, result);
            return result;
        } catch (RuntimeException e) {
            // After logging, the same exception object is rethrown, so callers see the library's
            // own exception type.
            throwing($callerClassName, $callerMethodName, e);
            throw e;
        }
    }

    @Override
    public Customer loginByPassword(String email, String password) {
        final String $callerClassName = "sollevo.example.dao.CustomerDaoImpl";
        final String $callerMethodName = "loginByPassword";
        // the password is masked so it never reaches the log
        entering($callerClassName, $callerMethodName, new Object[] { email, "****" });
        try {
            SqlFileSelectQuery query = getQueryImplementors().createSqlFileSelectQuery(loginByPasswordMethod);
            query.setMethod(loginByPasswordMethod);
            query.setConfig(getConfig());
            query.setSqlFilePath("META-INF/sollevo/example/dao/CustomerDao/loginByPassword.sql");
            query.setEntityType(_Customer.getSingletonInternal());
            query.addParameter("email", String.class, email);
            // Both values are bound by name for use in loginByPassword.sql, so the matching rule
            // lives in that file.
            query.addParameter("password", String.class, password);
            query.setCallerClassName($callerClassName);
            query.setCallerMethodName($callerMethodName);
            query.setResultEnsured(false);
            query.setResultMappingEnsured(false);
            query.setFetchType(FetchType.LAZY);
            query.setQueryTimeout(-1);
            query.setMaxRows(-1);
            query.setFetchSize(-1);
            // RAW logs the SQL with placeholders, keeping bound values out of the log
            query.setSqlLogType(SqlLogType.RAW);
            query.prepare();
            SelectCommand<Customer> command = getCommandImplementors().createSelectCommand(loginByPasswordMethod, query,
                    new EntitySingleResultHandler<Customer>(_Customer.getSingletonInternal()));
            // Null when no row matches, following the unensured result setting above.
            Customer result = command.execute();
            query.complete();
            exiting($callerClassName, $callerMethodName, result);
            return result;
        } catch (RuntimeException e) {
            throwing($callerClassName, $callerMethodName, e);
            throw e;
        }
    }

    @Override
    public List<Customer> selectAll() {
        final String $callerClassName = "sollevo.example.dao.CustomerDaoImpl";
        final String $callerMethodName = "selectAll";
        entering($callerClassName, $callerMethodName, new Object[] {});
        try {
            SqlFileSelectQuery query = getQueryImplementors().createSqlFileSelectQuery(selectAllMethod);
            query.setMethod(selectAllMethod);
            query.setConfig(getConfig());
            query.setSqlFilePath("META-INF/sollevo/example/dao/CustomerDao/selectAll.sql");
            query.setEntityType(_Customer.getSingletonInternal());
            query.setCallerClassName($callerClassName);
            query.setCallerMethodName($callerMethodName);
            query.setResultEnsured(false);
            query.setResultMappingEnsured(false);
            query.setFetchType(FetchType.LAZY);
            query.setQueryTimeout(-1);
            query.setMaxRows(-1);
            query.setFetchSize(-1);
            query.setSqlLogType(SqlLogType.FORMATTED);
            query.prepare();
            SelectCommand<List<Customer>> command = getCommandImplementors().createSelectCommand(selectAllMethod, query,
                    new EntityResultListHandler<Customer>(_Customer.getSingletonInternal()));
            List<Customer> result = command.execute();
            query.complete();
            exiting($callerClassName, $callerMethodName, result);
            return result;
        } catch (RuntimeException e) {
            throwing($callerClassName, $callerMethodName, e);
            throw e;
        }
    }

    @Override
    public int insert(Customer customer) {
        final String $callerClassName = "sollevo.example.dao.CustomerDaoImpl";
        final String $callerMethodName = "insert";
        entering($callerClassName, $callerMethodName, new Object[] { customer });
        try {
            // Rejected before any query object exists, and the exception names the parameter.
            if (customer == null) {
                throw new DomaNullPointerException("customer");
            }
            // Auto queries take their table and columns from _Customer's property metadata instead
            // of an SQL file.
            AutoInsertQuery<Customer> query = getQueryImplementors().createAutoInsertQuery(insertMethod, _Customer.getSingletonInternal());
            query.setMethod(insertMethod);
            query.setConfig(getConfig());
            query.setEntity(customer);
            query.setCallerClassName($callerClassName);
            query.setCallerMethodName($callerMethodName);
            query.setQueryTimeout(-1);
            query.setSqlLogType(SqlLogType.FORMATTED);
            // With nulls not excluded, every property becomes a column even when its value is
            // null; both name arrays are empty, so no include or exclude filtering applies.
            query.setNullExcluded(false);
            query.setIncludedPropertyNames(new String[] {});
            query.setExcludedPropertyNames(new String[] {});
            query.prepare();
            InsertCommand command = getCommandImplementors().createInsertCommand(insertMethod, query);
            // Returns the number of inserted rows.
            int result = command.execute();
            query.complete();
            exiting($callerClassName, $callerMethodName, result);
            return result;
        } catch (RuntimeException e) {
            throwing($callerClassName, $callerMethodName, e);
            throw e;
        }
    }

    @Override
    public int update(Customer customer) {
        final String $callerClassName = "sollevo.example.dao.CustomerDaoImpl";
        final String $callerMethodName = "update";
        entering($callerClassName, $callerMethodName, new Object[] { customer });
        try {
            if (customer == null) {
                throw new DomaNullPointerException("customer");
            }
            AutoUpdateQuery<Customer> query = getQueryImplementors().createAutoUpdateQuery(updateMethod, _Customer.getSingletonInternal());
            query.setMethod(updateMethod);
            query.setConfig(getConfig());
            query.setEntity(customer);
            query.setCallerClassName($callerClassName);
            query.setCallerMethodName($callerMethodName);
            query.setQueryTimeout(-1);
            query.setSqlLogType(SqlLogType.FORMATTED);
            query.setNullExcluded(false);
            // Version is not ignored: if Customer has a version property, the UPDATE matches on it
            // and increments it. For example, if the entity holds version 3 but the row already
            // holds 4, zero rows match, and because the lock exception is not suppressed, that
            // raises an optimistic-lock exception.
            query.setVersionIgnored(false);
            query.setIncludedPropertyNames(new String[] {});
            query.setExcludedPropertyNames(new String[] {});
            // Unchanged properties are left out, so where the entity records its original state,
            // only the changed columns go into SET.
            query.setUnchangedPropertyIncluded(false);
            query.setOptimisticLockExceptionSuppressed(false);
            query.prepare();
            UpdateCommand command = getCommandImplementors().createUpdateCommand(updateMethod, query);
            // Without a version property, a count of 0 only means that no row had that id.
            int result = command.execute();
            query.complete();
            exiting($callerClassName, $callerMethodName, result);
            return result;
        } catch (RuntimeException e) {
            throwing($callerClassName, $callerMethodName, e);
            throw e;
        }
    }

    @Override
    public int delete(Customer customer) {
        final String $callerClassName = "sollevo.example.dao.CustomerDaoImpl";
        final String $callerMethodName = "delete";
        entering($callerClassName, $callerMethodName, new Object[] { customer });
        try {
            if (customer == null) {
                throw new DomaNullPointerException("customer");
            }
            AutoDeleteQuery<Customer> query = getQueryImplementors().createAutoDeleteQuery(deleteMethod, _Customer.getSingletonInternal());
            query.setMethod(deleteMethod);
            query.setConfig(getConfig());
            query.setEntity(customer);
            query.setCallerClassName($callerClassName);
            query.setCallerMethodName($callerMethodName);
            query.setQueryTimeout(-1);
            query.setSqlLogType(SqlLogType.FORMATTED);
            // As in update, the version, if Customer has one, joins the WHERE clause, and a
            // zero-row delete then raises an optimistic-lock exception instead of returning 0.
            query.setVersionIgnored(false);
            query.setOptimisticLockExceptionSuppressed(false);
            query.prepare();
            DeleteCommand command = getCommandImplementors().createDeleteCommand(deleteMethod, query);
            // The number of deleted rows.
            int result = command.execute();
            query.complete();
            exiting($callerClassName, $callerMethodName, result);
            return result;
        } catch (RuntimeException e) {
            throwing($callerClassName, $callerMethodName, e);
            throw e;
        }
    }
}
