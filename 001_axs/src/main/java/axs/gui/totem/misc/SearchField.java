/*
 * Lists the optional search fields of a form, each with a numeric id, a property path and a label
 * key. The constructor checks the arguments and splits each path into a Java identifier and an
 * optional bracketed index. For example "items[2]" would give property "items" with index 2, and a
 * plain name gives index -1. isIndexedProperty then simply tests whether that index is 0 or more.
 */
package axs.gui.totem.misc;

import axs.wsm.beans.FormFieldOption;
import axs.wsm.beans.TotemField;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum SearchField implements TotemField
{
  VISITOR_EMAIL(0, "visitorEmail", "Totem.step.visitorIdentification.email" ),
  RESERVATION_CARD_CODE(1, "reservationCardCode", "Totem.step.reservationIdentification.cardCode" ),
  VISITOR_DOCUMENT_TYPE(2, "visitorDocumentType", "Totem.step.visitorIdentification.documentType" ),
  
  VISITOR_LASTNAME(3, "visitorLastName", "Totem.step.visitorIdentification.lastname" ),
  VISITOR_FIRSTNAME(4, "visitorFirstName", "Totem.step.visitorIdentification.firstname" ),
  VISITOR_TELEPHONE(5, "visitorTelephone", "Totem.step.visitorIdentification.telephone" ),
  /**
   * None of the constants use a bracketed index, so every one of them has propertyIndex -1.
   */
  OTP(6, "OTP", "Totem.step.visitorIdentification.OTP" );
  
  private final int id;
  private final String propertyName;
  private final int propertyIndex;
  private final String label;
  private final ImmutableSet<FormFieldOption> options;
  private SearchField(final int id, final String propertyPath, final String labelKey){
    // A negative id, a null path or a null label stops class initialisation with an exception,
    // because the enum constants are built while the class loads.
    Preconditions.checkArgument(id >= 0, "Negative index: %s", id);
    Preconditions.checkNotNull(propertyPath, "propertyName is null");
    // Group 1 is the identifier and group 2 holds the digits inside optional brackets; matches()
    // needs the whole path to fit, so "a.b" or "a[x]" is rejected.
    final Matcher matcher = Pattern.compile(
        "(\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*)(?:\\[(\\d+)\\])?")
        .matcher(propertyPath);
    Preconditions.checkArgument(matcher.matches(), "Illegal property name: %s", propertyPath);
    this.id = id;
    this.propertyName = matcher.group(1);
    // group 2 is null when there are no brackets, which gives -1. Very long digit strings make
    // parseInt throw.
    this.propertyIndex = (matcher.group(2) != null) ? Integer.parseInt(matcher.group(2))
        : -1;
    this.label = Preconditions.checkNotNull(labelKey, "label is null");
    // Every constant gets the same single-option set, with OPTIONAL also as its default.
    this.options = Sets.immutableEnumSet(FormFieldOption.OPTIONAL);
  }

  public ImmutableSet<FormFieldOption> getOptions() {
    return options;
  }

  public FormFieldOption getDefaultOption() {
    return FormFieldOption.OPTIONAL;
  }

  public String getPropertyName() {
    return propertyName;
  }

  public int getPropertyIndex() {
    return propertyIndex;
  }

  public boolean isIndexedProperty() {
    return propertyIndex >= 0;
  }

  public String getLabel() {
    return label;
  }
  
  public String getTooltip() {
    return null;
  }

  public int getId() {
    return id;
  }
  
}
