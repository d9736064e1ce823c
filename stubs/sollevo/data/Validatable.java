// Stand-in for sollevo.data.Validatable from the maker's framework, which no registry serves.
// FormBase only declares that it implements it and calls no member, so it is empty.
package sollevo.data;

public interface Validatable {
}
