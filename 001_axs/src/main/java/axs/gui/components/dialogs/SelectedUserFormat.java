/*
 * Describes how SelectedUserBrief rows appear in a six-column table: timestamp, short name,
 * identifier, user type, gate name and terminal name. Column headers and user type labels are
 * resolved from resources once, in the constructor, so they stay in the language that was current
 * at construction. The timestamp column holds Date values sorted by natural order; every other
 * column is sorted with a collator for the current locale.
 */
package axs.gui.components.dialogs;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiProperties;
import axs.object.beans.SelectedUserBrief;
import axs.wsm.beans.BeanUtils;

import ca.odell.glazedlists.gui.AdvancedTableFormat;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import gnu.trove.TShortObjectHashMap;

import java.text.Collator;
import java.util.Comparator;
import java.util.Date;

/**
 * An {@link AdvancedTableFormat} for {@link SelectedUserBrief}s.
 * 
 */
final class SelectedUserFormat implements AdvancedTableFormat<SelectedUserBrief> {
    
    private final ImmutableList<String> columnNames = ImmutableList.of(
            ResourceManager.getString("SelectedUser.dialog.col.timestamp"),
            ResourceManager.getString("SelectedUser.dialog.col.shortName"),
            ResourceManager.getString("SelectedUser.dialog.col.identifier"),
            ResourceManager.getString("SelectedUser.dialog.col.userType"),
            ResourceManager.getString("SelectedUser.dialog.col.gateName"),
            ResourceManager.getString("SelectedUser.dialog.col.terminalName")
    );
    
    /**
     * Maps each user type code from BeanUtils to its localized label, so column 3 is a simple
     * lookup; a code missing from the map yields null.
     */
    private final TShortObjectHashMap<String> userTypes;
    
    private final Collator collator;

    
    /**
     * Create a {@link SelectedUserFormat} to render {@link SelectedUserBrief}s
     * into appropriate tabular columns for display.
     */
    SelectedUserFormat() {
        this.userTypes = new TShortObjectHashMap<String>();
        for (short userType : BeanUtils.getUserTypes()) {
            userTypes.put(userType, ResourceManager.getString(BeanUtils.typeToString(userType)));
        }
        
        collator = Collator.getInstance(GuiProperties.getCurrentLocale());
        // SECONDARY strength ignores case but still tells accented letters apart. Full
        // decomposition makes composed and decomposed forms of the same character compare equal.
        collator.setStrength(Collator.SECONDARY);
        collator.setDecomposition(Collator.FULL_DECOMPOSITION);
    }
    
    
    @Override
    public int getColumnCount() {
        return 6;
    }

    
    @Override
    public String getColumnName(int column) {
        // An index outside 0 to 5 makes ImmutableList throw IndexOutOfBoundsException, while
        // getColumnValue returns null for such an index.
        return columnNames.get(column);
    }


    @Override
    public Object getColumnValue(SelectedUserBrief action, int column) {
        switch (column) {
            // The long timestamp is wrapped in a Date so the value matches getColumnClass and the
            // natural ordering used for column 0.
            case 0: return new Date(action.getTimestamp());
            case 1: return action.getShortName();
            case 2: return action.getIdentifier();
            case 3: return userTypes.get(action.getUserBeanType());
            case 4: return action.getGateName();
            case 5: return action.getTerminalName();
        }
        return null;
    }


    @Override
    public Class<?> getColumnClass(int column) {
        return column == 0 ? Date.class : String.class;
    }


    @Override
    public Comparator<?> getColumnComparator(int column) {
        return column == 0 ? Ordering.natural() : collator;
    }

}
