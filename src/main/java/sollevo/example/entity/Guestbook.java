package sollevo.example.entity;

import java.time.LocalDateTime;

import org.seasar.doma.Entity;
import org.seasar.doma.GeneratedValue;
import org.seasar.doma.GenerationType;
import org.seasar.doma.Id;

/**
 * One guestbook entry. The fields are read and written by _Guestbook.
 */
@Entity
public class Guestbook {

    /**
     * The database assigns the id on insert; DaoTest checks it is set afterwards.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    public Long id;

    public String name;

    public String message;

    public LocalDateTime postedAt;
}
