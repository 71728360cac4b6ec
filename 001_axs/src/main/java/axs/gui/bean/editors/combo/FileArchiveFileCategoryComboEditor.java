/*
 * Lets the user pick a concrete file archive category. Callers pass and receive
 * FileArchiveCategory objects, while the inherited combo stores integer ids.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.FileArchiveUtils;
import axs.gui.util.IdItem;
import axs.util.FileArchiveCategory;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;

import java.util.Arrays;
import java.util.Collection;

public class FileArchiveFileCategoryComboEditor extends IdItemComboEditor {

    @Override
    protected Object[] getComboValues() {
        Collection<IdItem> collection = Collections2.<FileArchiveCategory, IdItem>transform(
                FileArchiveCategory.getAllConcrete(), new Function<FileArchiveCategory, IdItem>() {
            @Override
            public IdItem apply(FileArchiveCategory input) {
                return new IdItem(input.getId(), FileArchiveUtils.getNameCategory(input));
            }
        });
        // Copying into an array materializes Guava's lazily transformed view, and the sort then
        // uses IdItem's natural ordering.
        IdItem items[] = collection.toArray(new IdItem[collection.size()]);
        Arrays.sort(items);
        return items;
    }

    @Override
    public Object getValue() {
        Number number = (Number)super.getValue();
        // Expects a numeric id, narrowed to a byte before lookup, so category ids must fit in a
        // byte.
        return FileArchiveCategory.byId(number.byteValue());
    }

    @Override
    public void setValue(Object val) {
        // Expects a FileArchiveCategory and stores its id boxed as an Integer.
        super.setValue(
                Integer.valueOf(((FileArchiveCategory) val).getId()));
    }

    @Override
    protected int getPreferredWidth() {
        return 400;
    }
}
