/*
 * Lists guestbook entries in the order they were inserted; insert fills the generated id and
 * returns the affected-row count.
 */
package sollevo.example.dao;

import java.util.List;

import org.seasar.doma.Dao;
import org.seasar.doma.Insert;
import org.seasar.doma.Select;

import sollevo.example.entity.Guestbook;

/**
 * Guestbook queries, run by GuestbookDaoImpl.
 */
@Dao
public interface GuestbookDao {

    @Select
    List<Guestbook> selectAll();

    @Insert
    int insert(Guestbook guestbook);
}
