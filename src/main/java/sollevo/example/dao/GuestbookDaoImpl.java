/*
 * Implements GuestbookDao on Doma. selectAll runs
 * META-INF/sollevo/example/dao/GuestbookDao/selectAll.sql and maps each row to a Guestbook, while
 * insert writes one Guestbook using SQL derived from the entity metadata. Both methods follow the
 * same order: log entry, configure a query, prepare, wrap in a command, execute, complete and log
 * exit, with any RuntimeException logged and rethrown. The two Method handles are looked up once
 * at class load, and the Config from the constructor supplies the connection and defaults.
 */
package sollevo.example.dao;

import java.lang.reflect.Method;
import java.util.List;

import sollevo.example.entity.Guestbook;
import sollevo.example.entity._Guestbook;

import org.seasar.doma.DomaNullPointerException;
import org.seasar.doma.FetchType;
import org.seasar.doma.internal.Artifact;
import org.seasar.doma.internal.jdbc.command.EntityResultListHandler;
import org.seasar.doma.internal.jdbc.dao.DaoImplSupport;
import org.seasar.doma.jdbc.Config;
import org.seasar.doma.jdbc.SqlLogType;
import org.seasar.doma.jdbc.command.InsertCommand;
import org.seasar.doma.jdbc.command.SelectCommand;
import org.seasar.doma.jdbc.query.AutoInsertQuery;
import org.seasar.doma.jdbc.query.SqlFileSelectQuery;

public class GuestbookDaoImpl extends DaoImplSupport implements GuestbookDao {

    static {
        // Checks the Doma runtime version once at class load; a mismatch stops initialization.
        Artifact.validateVersion("2.62.1");
    }

    private static final Method selectAllMethod = DaoImplSupport.getDeclaredMethod(GuestbookDao.class, "selectAll", new Class[] {});

    /**
     * The parameter type must match GuestbookDao.insert exactly, because the lookup goes by
     * signature.
     */
    private static final Method insertMethod = DaoImplSupport.getDeclaredMethod(GuestbookDao.class, "insert",
            new Class[] { Guestbook.class });

    /**
     * @param config
     *            the config
     */
    public GuestbookDaoImpl(Config config) {
        // Later queries read this Config through getConfig().
        super(config);
    }

    @Override
    public List<Guestbook> selectAll() {
        final String $callerClassName = "sollevo.example.dao.GuestbookDaoImpl";
        final String $callerMethodName = "selectAll";
        entering($callerClassName, $callerMethodName, new Object[] {});
        try {
            SqlFileSelectQuery query = getQueryImplementors().createSqlFileSelectQuery(selectAllMethod);
            query.setMethod(selectAllMethod);
            query.setConfig(getConfig());
            query.setSqlFilePath("META-INF/sollevo/example/dao/GuestbookDao/selectAll.sql");
            query.setEntityType(_Guestbook.getSingletonInternal());
            query.setCallerClassName($callerClassName);
            query.setCallerMethodName($callerMethodName);
            // With results not ensured, an empty table is not an error.
            query.setResultEnsured(false);
            query.setResultMappingEnsured(false);
            query.setFetchType(FetchType.LAZY);
            // A value of -1 defers the timeout, row limit and fetch size to the Config.
            query.setQueryTimeout(-1);
            query.setMaxRows(-1);
            query.setFetchSize(-1);
            query.setSqlLogType(SqlLogType.FORMATTED);
            // prepare must follow every setter because it reads the SQL file and fixes the
            // statement.
            query.prepare();
            SelectCommand<List<Guestbook>> command = getCommandImplementors().createSelectCommand(selectAllMethod, query,
                    new EntityResultListHandler<Guestbook>(_Guestbook.getSingletonInternal()));
            List<Guestbook> result = command.execute();
            // complete runs only after a successful execute; the catch path skips it.
            query.complete();
            exiting($callerClassName, $callerMethodName, result);
            return result;
        } catch (RuntimeException e) {
            throwing($callerClassName, $callerMethodName, e);
            throw e;
        }
    }

    /**
     * Inserts one Guestbook entry and returns the inserted row count.
     */
    @Override
    public int insert(Guestbook guestbook) {
        final String $callerClassName = "sollevo.example.dao.GuestbookDaoImpl";
        final String $callerMethodName = "insert";
        entering($callerClassName, $callerMethodName, new Object[] { guestbook });
        try {
            // Checked first, so a null entry never reaches the query, and the error names the
            // parameter.
            if (guestbook == null) {
                throw new DomaNullPointerException("guestbook");
            }
            AutoInsertQuery<Guestbook> query = getQueryImplementors().createAutoInsertQuery(insertMethod, _Guestbook.getSingletonInternal());
            query.setMethod(insertMethod);
            query.setConfig(getConfig());
            query.setEntity(guestbook);
            query.setCallerClassName($callerClassName);
            query.setCallerMethodName($callerMethodName);
            query.setQueryTimeout(-1);
            query.setSqlLogType(SqlLogType.FORMATTED);
            // Null properties still become columns, and the empty arrays mean every property is
            // included.
            query.setNullExcluded(false);
            query.setIncludedPropertyNames(new String[] {});
            query.setExcludedPropertyNames(new String[] {});
            query.prepare();
            InsertCommand command = getCommandImplementors().createInsertCommand(insertMethod, query);
            // The inserted row count.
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
