/*
 * Column definition of the pool's user table. It has two String columns whose headers are read
 * from the resources by key. The first column shows the user's name and the second its type as
 * text.
 */
package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.table.ColumnDefinition;
import axs.wsm.descriptor.SystemUserDescriptor;

/**
 * The columns of the users of a pool: name and type of user.
 */
final class PooledUsersEditorClosure2 implements ColumnDefinition<SystemUserDescriptor>
{
    /**
     * The order of the keys gives the column indexes that getValue relies on.
     */
    private static final String[] COLUMNS = new String[] { "name", "type" };

    private final PooledUsersEditor editor;

    PooledUsersEditorClosure2(PooledUsersEditor editor)
    {
        this.editor = editor;
    }

    public int getColumnCount()
    {
        return COLUMNS.length;
    }

    public String getColumnName(int column)
    {
        return ResourceManager.getString(COLUMNS[column]);
    }

    public Class<?> getColumnClass(int column)
    {
        return String.class;
    }

    public Object getValue(SystemUserDescriptor row, int column)
    {
        // A null row gives empty cells.
        if (row == null)
        {
            return null;
        }
        // Any column other than 0 is treated as the type column.
        return column == 0 ? GuiUtils.getName(row) : GuiUtils.typeToString(row.getType());
    }
}
