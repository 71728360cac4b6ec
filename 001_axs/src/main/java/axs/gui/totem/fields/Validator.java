/*
 * Composable validators in which a null result means the value is valid and a non-null `Supplier`
 * carries the error message. Factory methods build the leaf validators from a regex or a Guava
 * predicate. `all` and `any` combine validators over an `ImmutableList` and evaluate them in list
 * order. The instance methods `orElse` and `andAlso` are shorthand for `any` and `all` over two
 * validators.
 */
package axs.gui.totem.fields;

import axs.gui.totem.misc.Translator;
import axs.wsm.beans.TotemField;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

import java.util.regex.Pattern;

/**
 * As a Guava `Function`, a validator can be passed wherever such a function is expected, and
 * `apply` simply delegates to `validate`.
 */
public abstract class Validator<V> implements Function<V, Supplier<String>> {

  @Override
  public final Supplier<String> apply(V value) {
    return validate(value);
  }

  /**
   * Implementations return null for a valid value, or the message supplier to show.
   */
  public abstract Supplier<String> validate(V value);

  public Validator<V> orElse(Validator<V> other) {
    return Validator.any(this, other);
  }

  public Validator<V> andAlso(Validator<V> other) {
    return Validator.all(this, other);
  }

  public static Validator<String> matches(String pattern, 
    Supplier<String> errorMessage) {
    return matches(Pattern.compile(pattern), errorMessage);
  }

  public static Validator<String> matches(Pattern pattern, 
    Supplier<String> errorMessage) {
    return new PatternValidator(pattern, errorMessage);
  }

  public static <V, F extends TotemField> Validator<V> isNotEmpty(
    FieldProperty<?, V, F> property) {
    // With only a property given, emptiness means null, so a null value fails with the property's
    // missing-field message.
    return isNotEmpty(Predicates.<V>isNull(), property);
  }

  public static <V, F extends TotemField> Validator<V> isNotEmpty(
    Predicate<V> predicate, FieldProperty<?, V, F> property) {
    // The given predicate describes emptiness and is negated, so the value passes only when the
    // predicate is false.
    return satisfies(Predicates.not(predicate), Translator.forMissingProperty(property.getField().getLabel()));
  }

  public static <V> Validator<V> isEmpty() {
    return isEmpty(Predicates.<V>isNull());
  }

  public static <V> Validator<V> isEmpty(Predicate<V> predicate) {
    // This is the inverse of `isNotEmpty`: the value passes only when it is empty, and otherwise
    // the "exists" message is reported.
    return satisfies(predicate, Translator.forKey("exists"));
  }

  public static <V> Validator<V> satisfies(Predicate<V> predicate, 
    Supplier<String> errorMessage) {
    return new PredicateValidator(predicate, errorMessage);
  }

  public static <V> Validator<V> all(Validator<V> v1, Validator<V> v2) {
    return new AllValidator(ImmutableList.of(v1, v2));
  }

  public static <V> Validator<V> all(ImmutableList<Validator<V>> validators) {
    return new AllValidator(validators);
  }

  public static <V> Validator<V> any(Validator<V> v1, Validator<V> v2) {
    return new AnyValidator(ImmutableList.of(v1, v2));
  }

  public static <V> Validator<V> any(ImmutableList<Validator<V>> validators) {
    return new AnyValidator(validators);
  }

  public static <V> Validator<V> alwaysValid() {
    // One raw shared instance serves every type parameter, which is possible because it never
    // inspects the value.
    return AlwaysValid.INSTANCE;
  }

  private static final class PatternValidator extends Validator<String> {

    private final Pattern pattern;

    private final Supplier<String> errorMessage;

    PatternValidator(Pattern pattern, Supplier<String> errorMessage) {
      this.pattern = Preconditions.checkNotNull(pattern);
      this.errorMessage = Preconditions.checkNotNull(errorMessage);
    }

    @Override
    public Supplier<String> validate(String value) {
      // A null value fails rather than throwing, and `matches()` requires the whole string to
      // match, not just a part of it.
      return ((value != null) && this.pattern.matcher(value).matches()) ? null : this.errorMessage;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // `Pattern` has no value-based `equals`, so the hash is built from its flags and source
      // text. Equality below uses the same parts.
      result = 31 * result + this.errorMessage.hashCode();
      result = 31 * result + this.pattern.flags();
      result = 31 * result + this.pattern.pattern().hashCode();
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if ((obj == null) || (getClass() != obj.getClass())) {
        return false;
      }
      PatternValidator other = (PatternValidator)obj;
      return (this.errorMessage.equals(other.errorMessage)) && 
        (this.pattern.flags() == other.pattern.flags()) && 
        (this.pattern.pattern().equals(other.pattern.pattern()));
    }

    @Override
    public String toString() {
      return "Pattern \"" + this.pattern + "\" -> " + this.errorMessage;
    }
  }

  private static final class PredicateValidator<V> extends Validator<V> {

    private final Predicate<V> predicate;

    private final Supplier<String> errorMessage;

    public PredicateValidator(Predicate<V> predicate, 
      Supplier<String> errorMessage) {
      this.predicate = Preconditions.checkNotNull(predicate);
      this.errorMessage = Preconditions.checkNotNull(errorMessage);
    }

    @Override
    public Supplier<String> validate(V value) {
      // The predicate's true result means valid. For example, with `not(isNull())` a null value
      // yields `errorMessage`.
      return this.predicate.apply(value) ? null : this.errorMessage;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + this.errorMessage.hashCode();
      result = 31 * result + this.predicate.hashCode();
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if ((obj == null) || (getClass() != obj.getClass())) {
        return false;
      }
      PredicateValidator other = (PredicateValidator)obj;
      return (this.predicate.equals(other.predicate)) && (this.errorMessage.equals(other.errorMessage));
    }

    @Override
    public String toString() {
      return "Predicate " + this.predicate + " -> " + this.errorMessage;
    }
  }

  private static final class AllValidator<V> extends Validator<V> {

    private final ImmutableList<Validator<V>> validators;

    public AllValidator(ImmutableList<Validator<V>> v) {
      this.validators = Preconditions.checkNotNull(v);
    }

    @Override
    public Supplier<String> validate(V value) {
      // Validators run in list order and stop at the first failure, so only that first message is
      // reported and later validators are not called. An empty list is valid.
      for (Validator v : this.validators) {
        Supplier msg = v.validate(value);
        if (msg != null) {
          return msg;
        }
      }
      return null;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + this.validators.hashCode();
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if ((obj == null) || (getClass() != obj.getClass())) {
        return false;
      }
      AllValidator other = (AllValidator)obj;
      return this.validators.equals(other.validators);
    }

    @Override
    public String toString() {
      return "All of " + this.validators;
    }
  }

  private static final class AnyValidator<V> extends Validator<V> {

    private final ImmutableList<Validator<V>> validators;

    public AnyValidator(ImmutableList<Validator<V>> v) {
      this.validators = Preconditions.checkNotNull(v);
    }

    @Override
    public Supplier<String> validate(V value) {
      // Validators run in order and the first success returns null at once. If every one fails,
      // the last validator's message is returned. With an empty list `msg` stays null, so an empty
      // `any` also counts as valid.
      Supplier msg = null;
      for (Validator v : this.validators) {
        msg = v.validate(value);
        if (msg == null) {
          return null;
        }
      }
      return msg;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // complemented so that it differs from an AllValidator over the same list
      result = 31 * result + ~this.validators.hashCode();
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if ((obj == null) || (getClass() != obj.getClass())) {
        return false;
      }
      AnyValidator other = (AnyValidator)obj;
      return this.validators.equals(other.validators);
    }

    @Override
    public String toString() {
      return "Any of " + this.validators;
    }
  }

  private static final class AlwaysValid extends Validator<Object> {

    /**
     * Raw type so `alwaysValid()` can hand it out as a `Validator<V>` for any `V`.
     */
    private static final Validator INSTANCE = new AlwaysValid();

    @Override
    public Supplier<String> validate(Object value) {
      return null;
    }

    @Override
    public String toString() {
      return "Always";
    }
  }
}
