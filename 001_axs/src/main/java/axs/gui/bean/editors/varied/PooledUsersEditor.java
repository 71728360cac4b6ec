/*
 * A toggle-button editor whose panel is a table of the users in the bean's pool, limited to the
 * user types the current session may view. The constructor fixes those types once. Each
 * getTogglePanel call builds a new model and table through createModel: an empty model when there
 * is nothing to query, otherwise a lazily paged model fed by a filter on pool id and user types.
 * setValue ignores its input and getValue returns null, so the editor adds no value to the bean.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.button.ToggleButtonEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.PlantSettings;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.table.ColumnDefinition;
import axs.gui.util.table.EmptyTableModel;
import axs.gui.util.table.FilterPageLoader;
import axs.gui.util.table.LazyPagedTableModel;
import axs.gui.util.table.TypedTableModel;
import axs.util.ArrayUtils;
import axs.wsm.data.query.SystemUserGroupFilter;
import axs.wsm.descriptor.SystemUserDescriptor;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class PooledUsersEditor extends ToggleButtonEditor
{
    /**
     * Built once in the constructor and never changed; if it is empty, createModel skips the
     * query.
     */
    private final ImmutableCollection<Short> visibleTypes;
    private JTable table;
    private TypedTableModel<SystemUserDescriptor> model;
    private final ColumnDefinition<SystemUserDescriptor> columns = new PooledUsersEditorClosure2(this);
    
    public PooledUsersEditor()
    {
        super();
        List<Short> lst=new ArrayList<Short>();
        // Each of the three types is kept only if the view right holds for it, and they are kept
        // in this order.
        if (VisibilityUtils.hasViewRight((short) 28))lst.add((short) 28);
        if (VisibilityUtils.hasViewRight((short) 29))lst.add((short) 29);
        if (VisibilityUtils.hasViewRight((short) 30))lst.add((short) 30);
        visibleTypes=ImmutableList.copyOf(lst);
    }
    
    @Override
    protected JComponent getTogglePanel()
    {
        // Model and table are replaced on every call, so the static accessors below always return
        // the latest pair.
        model=createModel();
        table=new JTable(model);
        table.setPreferredScrollableViewportSize(new Dimension(600, 400));
        table.addMouseListener(new PooledUsersEditorClosure(this));
        return new JScrollPane(table);
    }
    
    private TypedTableModel<SystemUserDescriptor> createModel()
    {
        // A bean id of 0, or no viewable type, gives an empty model that still carries the
        // columns, and no filter is built.
        if (getBeanId()==0||visibleTypes.isEmpty())
            return new EmptyTableModel<SystemUserDescriptor>(columns);
        SystemUserGroupFilter sugf=new SystemUserGroupFilter();
        sugf.setUserPoolId(getBeanId());
        sugf.setUserTypes(ArrayUtils.getShortArray(visibleTypes.toArray(new Short[visibleTypes
                .size()])));
        // Settings are loaded again on every model build, so a changed page size applies the next
        // time the panel opens.
        PlantSettings pSettings=new PlantSettings();
        ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, pSettings);
        sugf.setOrderLimit(pSettings.getQueryPageSize());
        return new LazyPagedTableModel<SystemUserDescriptor>(new FilterPageLoader<SystemUserDescriptor>(
            (short) 224, sugf), columns);
    }
    
    @Override
    public void setValue(Object value)
    {
        // nothing to do
    }
    
    @Override
    public Object getValue()
    {
        return null;
    }
    
    /**
     * Static accessors that hand the private table and model to code holding an editor reference.
     */
    static JTable access$000(PooledUsersEditor editor)
    {
        return editor.table;
    }
    
    static TypedTableModel access$100(PooledUsersEditor editor)
    {
        return editor.model;
    }
    
}
