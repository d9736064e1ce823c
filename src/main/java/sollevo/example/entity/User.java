package sollevo.example.entity;

import java.time.LocalDateTime;

import org.seasar.doma.Entity;
import org.seasar.doma.Id;

/**
 * A user. The fields are read and written by _User.
 */
@Entity
public class User {

    /**
     * Not generated, so set the id before insert. DaoTest expects exactly these eight fields.
     */
    @Id
    public String id;

    public String firstName;

    public String lastName;

    public String email;

    public Boolean admin;

    public LocalDateTime lastLogin;

    public Boolean isActive;

    public String pass;
}
