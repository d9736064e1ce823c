/*
 * Runs the customer and guestbook DAOs against a fresh in-memory H2 database for each test. Tests
 * add rows through one shared helper, then read them back to check generated ids, missed lookups,
 * password login, ordering, updates and deletes. Other tests check that null entities are refused
 * and that the User meta type matches its entity.
 */
package sollevo.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.seasar.doma.DomaNullPointerException;
import org.seasar.doma.jdbc.Config;

import sollevo.example.dao.CustomerDao;
import sollevo.example.dao.CustomerDaoImpl;
import sollevo.example.dao.GuestbookDao;
import sollevo.example.dao.GuestbookDaoImpl;
import sollevo.example.entity.Customer;
import sollevo.example.entity.Guestbook;
import sollevo.example.entity._User;

class DaoTest {

    private CustomerDao customers;
    private GuestbookDao guestbook;

    /**
     * Both DAO fields are rebuilt before every test, so no DAO outlives its database.
     */
    @BeforeEach
    void freshDatabase() {
        // A random UUID name gives each test its own empty database, and DB_CLOSE_DELAY=-1 keeps
        // it alive after each connection closes.
        Config config = Example.config("jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
        customers = new CustomerDaoImpl(config);
        // Both DAOs share one Config, so they read and write the same database.
        guestbook = new GuestbookDaoImpl(config);
    }

    /**
     * Inserts a customer with a fixed birthday and asserts that one row was written; the returned
     * object then carries the generated id.
     */
    private Customer register(String name, String email, String password) {
        Customer customer = new Customer();
        customer.name = name;
        customer.email = email;
        customer.password = password;
        customer.birthday = LocalDate.of(1990, 5, 17);
        assertEquals(1, customers.insert(customer));
        return customer;
    }

    @Test
    void insertLetsTheDatabaseGenerateTheId() {
        Customer first = register("Ann", "ann@example.com", "a");
        Customer second = register("Bob", "bob@example.com", "b");
        assertNotNull(first.id);
        assertNotEquals(first.id, second.id);
    }

    @Test
    void selectByIdReadsTheRowOrNull() {
        Customer ann = register("Ann", "ann@example.com", "a");
        Customer found = customers.selectById(ann.id);
        assertEquals("Ann", found.name);
        assertEquals(LocalDate.of(1990, 5, 17), found.birthday);
        // Only Ann exists, so the id one past hers has no row, and the lookup gives null rather
        // than throwing.
        assertNull(customers.selectById(ann.id + 1));
    }

    @Test
    void loginNeedsTheMatchingPassword() {
        Customer ann = register("Ann", "ann@example.com", "a");
        // Bob's row makes "b" a real password, so the failed login below uses a password that
        // exists, just not for Ann's email.
        register("Bob", "bob@example.com", "b");
        assertEquals(ann.id, customers.loginByPassword("ann@example.com", "a").id);
        assertNull(customers.loginByPassword("ann@example.com", "b"));
    }

    @Test
    void selectAllListsCustomersInIdOrder() {
        register("Ann", "ann@example.com", "a");
        register("Bob", "bob@example.com", "b");
        // Ann was inserted first, so she must come first in the list.
        assertEquals(List.of("Ann", "Bob"), customers.selectAll().stream().map(c -> c.name).toList());
    }

    @Test
    void updateChangesWhatIsReadBack() {
        Customer ann = register("Ann", "ann@example.com", "a");
        ann.name = "Anna";
        assertEquals(1, customers.update(ann));
        assertEquals("Anna", customers.selectById(ann.id).name);
    }

    @Test
    void deleteRemovesTheRow() {
        Customer ann = register("Ann", "ann@example.com", "a");
        register("Bob", "bob@example.com", "b");
        assertEquals(1, customers.delete(ann));
        assertNull(customers.selectById(ann.id));
        // Only Bob's row is left.
        assertEquals(1, customers.selectAll().size());
    }

    @Test
    void nullEntitiesAreRefused() {
        // Every write method rejects a null entity with DomaNullPointerException instead of
        // writing.
        assertThrows(DomaNullPointerException.class, () -> customers.insert(null));
        assertThrows(DomaNullPointerException.class, () -> customers.update(null));
        assertThrows(DomaNullPointerException.class, () -> customers.delete(null));
        assertThrows(DomaNullPointerException.class, () -> guestbook.insert(null));
    }

    @Test
    void guestbookEntriesArePostedAndListedInOrder() {
        // Both entries share one timestamp, so the expected order rests on insertion, not on
        // postedAt.
        LocalDateTime postedAt = LocalDateTime.of(2026, 1, 2, 3, 4, 5);
        for (String message : List.of("first", "second")) {
            Guestbook entry = new Guestbook();
            entry.name = "Ann";
            entry.message = message;
            entry.postedAt = postedAt;
            assertEquals(1, guestbook.insert(entry));
            assertNotNull(entry.id);
        }
        List<Guestbook> entries = guestbook.selectAll();
        assertEquals(List.of("first", "second"), entries.stream().map(g -> g.message).toList());
        assertEquals(postedAt, entries.get(0).postedAt);
    }

    @Test
    void userMetaTypeLoadsAgainstItsEntity() {
        // User declares eight fields: id, firstName, lastName, email, admin, lastLogin, isActive
        // and pass. The meta type needs one property type for each of them.
        assertEquals(8, _User.getSingletonInternal().getEntityPropertyTypes().size());
    }
}
