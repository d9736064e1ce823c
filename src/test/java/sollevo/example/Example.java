package sollevo.example;

import java.time.LocalDateTime;

import javax.sql.DataSource;

import org.seasar.doma.jdbc.Config;
import org.seasar.doma.jdbc.SimpleDataSource;
import org.seasar.doma.jdbc.dialect.Dialect;
import org.seasar.doma.jdbc.dialect.H2Dialect;

import sollevo.example.dao.CustomerDao;
import sollevo.example.dao.CustomerDaoImpl;
import sollevo.example.dao.GuestbookDao;
import sollevo.example.dao.GuestbookDaoImpl;
import sollevo.example.entity.Customer;
import sollevo.example.entity.Guestbook;

/**
 * Does the caller's part: builds a Config on an H2 database, then registers a customer, logs in,
 * posts a message and prints what the database holds. Arguments: name email password message.
 */
public class Example {

    /** A Config on the H2 database at the given URL, with the tables of schema.sql. */
    static Config config(String url) {
        SimpleDataSource dataSource = new SimpleDataSource();
        // H2 runs INIT on every connection it opens. With the file database of main, schema.sql
        // therefore runs again on existing tables and must tolerate them.
        dataSource.setUrl(url + ";INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
        Dialect dialect = new H2Dialect();
        // Only the data source and dialect are given; all other Config settings keep Doma's
        // defaults.
        return new Config() {
            @Override
            public DataSource getDataSource() {
                return dataSource;
            }

            @Override
            public Dialect getDialect() {
                return dialect;
            }
        };
    }

    public static void main(String[] args) {
        // A file database under target, so rows from earlier runs remain and are listed too.
        Config config = config("jdbc:h2:./target/example");
        CustomerDao customerDao = new CustomerDaoImpl(config);
        GuestbookDao guestbookDao = new GuestbookDaoImpl(config);

        Customer customer = new Customer();
        // Needs four arguments; fewer throw ArrayIndexOutOfBoundsException.
        customer.name = args[0];
        customer.email = args[1];
        customer.password = args[2];
        // Fills customer.id. Birthday and gender stay null.
        customerDao.insert(customer);

        Customer loggedIn = customerDao.loginByPassword(args[1], args[2]);
        // Prints nobody when the credentials just registered find no row.
        System.out.println("Logged in: " + (loggedIn == null ? "nobody" : loggedIn.id + " " + loggedIn.name));

        Guestbook entry = new Guestbook();
        entry.name = customer.name;
        entry.message = args[3];
        // Local time of this machine; no zone is stored.
        entry.postedAt = LocalDateTime.now();
        guestbookDao.insert(entry);

        System.out.println("Customers:");
        for (Customer c : customerDao.selectAll()) {
            System.out.println("  " + c.id + " " + c.name + " <" + c.email + ">");
        }
        System.out.println("Guestbook:");
        for (Guestbook g : guestbookDao.selectAll()) {
            System.out.println("  " + g.id + " " + g.postedAt + " " + g.name + ": " + g.message);
        }
    }
}
