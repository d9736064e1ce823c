/*
 * Declares the customer queries: a single-row lookup yields the row or null, and each write
 * returns its affected-row count.
 */
package sollevo.example.dao;

import java.util.List;

import org.seasar.doma.Dao;
import org.seasar.doma.Delete;
import org.seasar.doma.Insert;
import org.seasar.doma.Select;
import org.seasar.doma.Update;

import sollevo.example.entity.Customer;

/**
 * Customer queries, run by CustomerDaoImpl.
 */
@Dao
public interface CustomerDao {

    @Select
    Customer selectById(Long id);

    @Select
    Customer loginByPassword(String email, String password);

    @Select
    List<Customer> selectAll();

    /**
     * After the row is written, customer.id holds the key the database generated.
     */
    @Insert
    int insert(Customer customer);

    @Update
    int update(Customer customer);

    @Delete
    int delete(Customer customer);
}
