/*
 * Base for form objects, marked Validatable and Serializable, carrying a name-keyed map of
 * extensions whose getter casts unchecked to the caller's requested type.
 */
package sollevo.example.form;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import sollevo.data.Validatable;

public class FormBase implements Validatable, Serializable {
  private final Map<String, Object> extensions = new HashMap<>();

  public <T> T getExtension(String name) {
    return (T) extensions.get(name);
  }

  public <T> void setExtension(String name, T extension) {
    extensions.put(name, extension);
  }
}
