/*
 * Checks that FormBase keeps extension values by name, with a later set under the same name
 * replacing the earlier one, and that it returns null for unknown names.
 */
package sollevo.example.form;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class FormBaseTest {

    @Test
    void extensionsAreKeptByNameAndReplaced() {
        FormBase form = new FormBase();
        form.setExtension("page", 2);
        form.setExtension("page", 3);
        Integer page = form.getExtension("page");
        assertEquals(3, page);
        assertNull(form.getExtension("missing"));
    }
}
