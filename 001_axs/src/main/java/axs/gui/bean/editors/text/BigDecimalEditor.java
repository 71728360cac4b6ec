/*
 * Right-aligned formatted field for BigDecimal values with fixed integer and fractional digit
 * counts and optional inclusive bounds. The constructor fixes the digit counts and bounds, and
 * createTextField builds a formatter from them. checkValidity reads the parsed value back, checks
 * it against the bounds and formats the error message with the same pattern.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.exceptions.FormException;

import com.google.common.base.Preconditions;

import java.awt.Color;
import java.awt.Dimension;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.text.NumberFormatter;

public class BigDecimalEditor extends TextFieldEditor {
  // MEMBERS
  protected final BigDecimal min;
  protected final BigDecimal max;
  protected final int integerDigits;
  protected final int fractionalDigits;

  // CONSTRUCTOR
  public BigDecimalEditor(BigDecimal min, BigDecimal max, int integerDigits, int fractionalDigits) {
    Preconditions.checkArgument(min == null || max == null || min.compareTo(max) <= 0, "min (%s) > max (%s)", min, max);
    Preconditions.checkArgument(integerDigits > 0, "Integer digits <= 0: %s", integerDigits);
    Preconditions.checkArgument(fractionalDigits >= 0, "Fractional digits < 0: %s", fractionalDigits);

    this.min = min;
    this.max = max;
    this.integerDigits = integerDigits;
    this.fractionalDigits = fractionalDigits;
  }

  // METHODS
  @Override
  protected JTextField createTextField() {
    // Committing on every valid edit makes getValue reflect the text while typing. Allowing
    // invalid text lets partial numbers be entered.
    NumberFormatter fmt = new NumberFormatter(newDecimalFormat());
    fmt.setCommitsOnValidEdit(true);
    fmt.setAllowsInvalid(true);

    JFormattedTextField f = new JFormattedTextField(fmt);
    f.setHorizontalAlignment(JTextField.RIGHT);
    f.setPreferredSize(new Dimension(getPreferredWidth(), 25));
    f.setBackground(getBackgroundColor());
    f.addMouseListener(new CopyCutPasteMenu());
    f.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));

    return f;
  }

  private DecimalFormat newDecimalFormat() {
    // The pattern is integerDigits-1 '#' signs, one '0', then a point and fractionalDigits zeros.
    // For 3 and 2 digits this gives "##0.00"; for 2 and 0 it gives "#0" with no separator.
    StringBuilder sb = new StringBuilder((integerDigits + fractionalDigits + 2) * 2);
    for(int i = integerDigits - 1; i > 0; --i) {
      sb.append('#');
    }
    sb.append('0');
    if(fractionalDigits > 0) {
      sb.append('.');
      for(int i = fractionalDigits; i > 0; --i) {
        sb.append('0');
      }
    }

    DecimalFormat df = new DecimalFormat(sb.toString());
    df.setDecimalSeparatorAlwaysShown(fractionalDigits > 0);
    df.setMaximumIntegerDigits(integerDigits);
    df.setMaximumFractionDigits(fractionalDigits);
    // Parsing to BigDecimal is what lets checkValidity cast the field value to BigDecimal.
    df.setParseBigDecimal(true);

    return df;
  }

  @Override
  public Object getValue() {
    return ((JFormattedTextField) textField).getValue();
  }

  @Override
  public void setValue(Object value) {
    ((JFormattedTextField) textField).setValue(value);
  }

  @Override
  public boolean checkValidity() throws FormException {
    if(!super.checkValidity()) {
      return false;
    }

    BigDecimal v = (BigDecimal) ((JFormattedTextField) textField).getValue();
    // A null value from an empty field passes the range test. A missing bound appears as an empty
    // string in the message.
    if(v != null &&
        ((min != null && v.compareTo(min) < 0) ||
            (max != null && v.compareTo(max) > 0))) {
      DecimalFormat df = newDecimalFormat();
      throw new FormException("FormException.invalidRange",
          new Object[]{getProperty().getDisplayName(),
              min == null ? "" : df.format(min),
              max == null ? "" : df.format(max)});
    }

    return true;
  }

  @Override
  protected int getPreferredWidth() {
    return 100;
  }

  // MAIN
  public static void main(String[] args) {
    BigDecimal v = new BigDecimal("-23.485");

    System.out.println(v);
    System.out.println(NumberFormat.getNumberInstance(Locale.ITALY).format(v));

    int intValue = v.movePointRight(3).intValue();
    System.out.println(intValue);

    BigDecimal v2 = new BigDecimal(intValue).movePointLeft(3);
    System.out.println(v2);
    System.out.println(v2.equals(v));
    System.out.println(v.toBigInteger());
    System.out.println(new BigDecimal(v.toString()));

    System.out.println(new BigDecimal("1.000").scale());
    System.out.println(new BigDecimal("1.0").scale());
    System.out.println(new BigDecimal("1").scale());
    System.out.println(new BigDecimal("1000").scale());
  }
}
