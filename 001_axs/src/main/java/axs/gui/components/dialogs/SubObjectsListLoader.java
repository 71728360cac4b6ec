/*
 * A base background loader for the children list of the advanced object locator. The constructor
 * stores the query inputs and shows the wait cursor. Subclasses build the list in construct, and
 * finished stores that list in the locator and copies it into a new model for the children list.
 */
package axs.gui.components.dialogs;

import axs.gui.util.GuiConstants;
import axs.gui.util.SwingWorker;

import java.util.List;

import javax.swing.DefaultListModel;

abstract class SubObjectsListLoader extends SwingWorker {
    
    protected short type;
    
    protected int parentId;
    
    protected boolean allChildren = false;

    public SubObjectsListLoader(short type, int parentId, boolean allChildren) {
        this.type = type;
        this.parentId = parentId;
        this.allChildren = allChildren;
        AdvancedObjectLocator.this.setCursor(GuiConstants.WAIT_CURSOR);
    }

    
    @Override
    public void finished() {
        super.finished();

        // get() returns what construct produced; a null result leaves the previous list model in
        // place.
        AdvancedObjectLocator.this.childrenObjList = (List)get();

        if (AdvancedObjectLocator.this.childrenObjList != null) {

            DefaultListModel listModel = new DefaultListModel();

            for (Object bean: AdvancedObjectLocator.this.childrenObjList) {
                listModel.addElement(bean);
            }

            AdvancedObjectLocator.this.childrenList.setModel(listModel);
            // Scrolls so the selected index is visible in the new model; with no selection the
            // index is -1 and nothing scrolls.
            AdvancedObjectLocator.this.childrenList.ensureIndexIsVisible(AdvancedObjectLocator.this.childrenList.getSelectedIndex());
            AdvancedObjectLocator.this.setCursor(GuiConstants.DEFAULT_CURSOR);
        }
    }
}
