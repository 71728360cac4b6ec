package axs.gui.apps.tailored.search;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;

import java.text.SimpleDateFormat;

/**
 * Translates the type column to the corresponding value in <code>humanTypesTranslation</code>; when there is none,
 * the output is <code>unknown</code>. The birth date column is formatted, or left empty when missing.
 */
final class UnwelcomeUsersListSearchPerformSearchClosure implements Function<Object[], Object[]> {

    final int typeIndex;

    final ImmutableMap humanTypesTranslation;

    final String unknown;

    final int birtDateIndex;

    final SimpleDateFormat dateFormat;

    UnwelcomeUsersListSearchPerformSearchClosure(int typeIndex, ImmutableMap humanTypesTranslation, String unknown, int birtDateIndex, SimpleDateFormat dateFormat) {
        this.typeIndex = typeIndex;
        this.humanTypesTranslation = humanTypesTranslation;
        this.unknown = unknown;
        this.birtDateIndex = birtDateIndex;
        this.dateFormat = dateFormat;
    }

    public Object[] apply(Object[] input) {
        Integer index = (Integer) input[typeIndex];
        input[typeIndex] = humanTypesTranslation.get(index);
        if (input[typeIndex] == null) {
            input[typeIndex] = unknown;
        }
        if (input[birtDateIndex] != null) {
            input[birtDateIndex] = dateFormat.format(input[birtDateIndex]);
        } else {
            input[birtDateIndex] = "";
        }
        return input;
    }
}
