/*
 * Combo built from caller-supplied IdItems whose names are resource keys. getComboValues maps each
 * item to a new IdItem with the same id and the localized text, leaving the raw array untouched.
 * The optional width overrides the base preferred width.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.collect.Lists;

import java.util.Arrays;

public class TranslatedIdItemComboEditor extends IdItemComboEditor {

    private final IdItem[] rawItems;
    private final Integer preferredWidth;

    public TranslatedIdItemComboEditor(final IdItem[] rawItems) {
        this.rawItems = rawItems;
        this.preferredWidth = null;
    }
    public TranslatedIdItemComboEditor(final IdItem[] rawItems, final int preferredWidth) {
        this.rawItems = rawItems;
        this.preferredWidth = preferredWidth;
    }

    @Override
    protected Object[] getComboValues() {
        // Lists.transform gives a lazy view, and toArray forces every translation, so labels are
        // looked up again on each call.
        return
            Lists.transform(
                Arrays.asList(rawItems),
                new Function<IdItem, IdItem>() {
                    @Override
                    public IdItem apply(final IdItem item) {
                        return new IdItem(item.getId(), ResourceManager.getString(item.getName()));
                    }
                }
            ).toArray();
    }

    protected int getPreferredWidth() {
        // A null width, as set by the one-argument constructor, falls back to the base value; for
        // example, a width of 350 yields 350.
        return MoreObjects.firstNonNull(preferredWidth, super.getPreferredWidth());
    }

}
