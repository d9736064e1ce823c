package sollevo.example.entity;

import java.time.LocalDate;

import org.seasar.doma.Entity;
import org.seasar.doma.GeneratedValue;
import org.seasar.doma.GenerationType;
import org.seasar.doma.Id;

/**
 * A registered customer. The fields are read and written by _Customer.
 */
@Entity
public class Customer {

    /**
     * The database assigns the id on insert and it is written back here, so leave it null for a
     * new customer.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    public Long id;

    public String name;

    public String password;

    public String email;

    public String gender;

    public LocalDate birthday;
}
