/*
 * Adds insert actions for a tree node to an AxsPopupMenu. addInsertablesSubmenu picks a list of
 * bean types from the node's type and keeps only those the user has the add right on. It turns
 * them into items through parent.createItem, using key-based operation keys, and adds a cascade
 * submenu, a single prefixed item, or nothing. addStationTypesSubmenu follows the same one-or-many
 * pattern to change a station's typology. The fixed type arrays come from the implemented
 * DevicesInsertables and CoreProfileCostants interfaces, and every method shares the constructor's
 * parent, key, separator and icon.
 */
package axs.gui.components.menus;

import axs.beans.plugin.profile.CoreProfileCostants;
import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.image.ImageLoader;
import axs.wsm.beans.BeanUtils;
import axs.wsm.descriptor.StationDescriptor;
import axs.xatlas.types.StationConstants;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import gnu.trove.TShortHashSet;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Classe che definisce un sottomenu da inserire nel menu
 * 
 */
public class AxsPopupSubMenu implements CoreProfileCostants, DevicesInsertables
{
    /**
     * Menu that receives every item or submenu built here, and that creates each item through
     * createItem.
     */
    private final AxsPopupMenu parent;
    /**
     * Prefix both for the resource label "menu.item."+key and for each item's operation key,
     * key+"."+type name.
     */
    private final String key;
    /**
     * Read only when exactly one entry is added directly to parent; the cascade submenu paths
     * ignore it.
     */
    private final boolean separator;
    /**
     * Image name used, scaled to menu size, for the main submenu and for every group submenu.
     */
    private final String icon;
    
    public AxsPopupSubMenu(AxsPopupMenu parent, String key, boolean separator, String icon) {
        this.parent = parent;
        this.key = key;
        this.separator = separator;
        this.icon = icon;
    }
    
    /**
     * Chooses the insertable types for the node's type and keeps those the user may add. Depending
     * on how many items remain, it adds nothing, a single prefixed item, or a cascade submenu.
     */
    public void addInsertablesSubmenu(AxsTreeNode node) {
        short[] insertableBean = node.getInsertableBeanType();
        short type = node.getType();
        boolean stationSubMenue = false;
        boolean terminalReaderSubMenue = false;
        List<IdItem> insertables = new ArrayList<IdItem>();
        
        switch(type) {
            // Station nodes use the fixed subMenuInsertables list, unsorted, and mark the cascade
            // to receive the station group submenus.
            case 3:
            	fillListWithArray(insertables, subMenuInsertables);
                stationSubMenue = true;
                break;
            // Terminal types use subMenuTerminals, sorted, and mark the cascade to receive the
            // reader group submenus.
            case 5:
            case 72:
            	fillListWithArray(insertables, subMenuTerminals);
                Collections.sort(insertables);
                terminalReaderSubMenue = true;
                break;
            case 6:
            case 7:
            case 215:
            case 216:
            case 217:
                doDefaultAction(insertables, insertableBean);
                break;
            // A web station that is not a folder gets an empty list; every other case 19 node
            // falls through into case 8 and its portal filtering.
            case 19:
            	// controllo la tipologia della stazione
                if (!node.isFolder() && ((StationDescriptor) node.getDescriptor()).getTypology().isWeb()) {
                	// stazione web: nessun inseribile
                	break;
                }
            case 8:
            	doDefaultAction(insertables, filterHrPortal(node, insertableBean));
                break;
            // Besides the add right, each type needs hasAllVisibility((byte) 0); case 12 is the
            // same but checks (byte) 9.
            case 11:
                //controlla sui permessi
                for (int i=0; i<insertableBean.length; i++) {
                    if (AxsPopupMenu.hasRight(insertableBean[i], "add") && VisibilityUtils.hasAllVisibility((byte) 0))
                        insertables.add(new IdItem(insertableBean[i],GuiUtils.typeToString(insertableBean[i])));
                }
                Collections.sort(insertables);
                break;
            case 12:
                for (int i=0; i<insertableBean.length; i++) {
                    if (AxsPopupMenu.hasRight(insertableBean[i], "add") && VisibilityUtils.hasAllVisibility((byte) 9))
                        insertables.add(new IdItem(insertableBean[i],GuiUtils.typeToString(insertableBean[i])));
                }
                Collections.sort(insertables);
                break;
            // These types return before any item or separator is added to parent.
            case 186:
            case 197:
            case 198:
            case 212:
            case 240:
            case 252:
            case 258:
            	return; // can't insert anything
            case 226:
                // filtro solo gli oggetti IO
                fillListWithArray(insertables, subMenuIO);
                Collections.sort(insertables);
                break;
            // Every other type uses the node's own insertable types, filtered and sorted.
            default: 
            	doDefaultAction(insertables, insertableBean);
                break;
        }
        
        ArrayList<JMenuItem> insertableItems = buildInsertableArrayMenuItem(insertables,type);
        
        // Several items go into one cascade submenu together with the station or reader groups;
        // zero items add nothing.
        if (insertableItems.size()>1) {
            createCascadeSubMenu(insertableItems, stationSubMenue, terminalReaderSubMenue);
        }
        else if (insertableItems.size()==1) {
            JMenuItem item = insertableItems.get(0);
            String beanDesc = ResourceManager.getString("menu.item."+key);
            
            // The lone item gets the key label in front of its text, e.g. label "Insert" and item
            // "Camera" give "Insert Camera".
            item.setText(beanDesc+" "+item.getText());
            if (separator) parent.separator();
            parent.add(item);
        }
    }

	/**
	 * Filter out the Portal controller if the node already has a portal connected to it.
	 */
	private short[] filterHrPortal(AxsTreeNode node, short[] insertableBean) {
		// Only direct children are checked, and the first child of type 255 ends the scan.
		for(int i=0;i<node.getChildCount();i++) {
			AxsTreeNode currentNode = (AxsTreeNode)node.getChildAt(i);
			if(currentNode.getType()==255) {
				// c'è almeno un portale collegato
				TShortHashSet remainingInsertables = new TShortHashSet(insertableBean);
				// elimino il tipo controller da portale
				remainingInsertables.remove((short) 255);
				// The hash set drops duplicates and order; the lost order does not matter because
				// doDefaultAction sorts the resulting items.
				return remainingInsertables.toArray();
			}
		}
		// nessun portale collegato: non devo filtrare oggetti
		return insertableBean;
	}

	/**
	 * Appends the types the user may add, then sorts the whole list, including any entries already
	 * in it.
	 */
	private void doDefaultAction(List<IdItem> insertables, short[] insertableBean) {
		//controlla sui permessi
		fillListWithArray(insertables, insertableBean);
    	// sort everything
    	Collections.sort(insertables);
	}

    /**
     * Aggiunge un sottomenù per il cambio della tipologia della station
     * @param stationNode
     */
    public void addStationTypesSubmenu(AxsTreeNode stationNode) {
        // Offers every Java-client typology except the station's current one; when none remains,
        // nothing is added.
        StationDescriptor sd = ((StationDescriptor)stationNode.getDescriptor());
        EnumSet<StationConstants.Typology> remaining = StationConstants.Typology.javaClientSet();
        remaining.remove(sd.getTypology());
        List<JMenuItem> items = Lists.newArrayListWithCapacity(remaining.size());
    	for (StationConstants.Typology tp:remaining)
    		items.add(parent.createItem("changeStationTypology."+tp.name()));
    	// Two or more typologies go into a submenu; the separator flag is honoured only in the
    	// single-item branch.
    	if (items.size()>1) {
    		// più di un item => creo un sottomenu
            Collections.sort(items, Ordering.natural().onResultOf(new Function<JMenuItem, String>() {
                public String apply(JMenuItem from) {
                    return from.getText();
                }
            }));
            JMenu subMenu = new JMenu(ResourceManager.getString("menu.item."+key));
            subMenu.setIcon(getImageIcon());
            for (JMenuItem item:items)
                subMenu.add(item);
            parent.add(subMenu);
    	}
    	else if (items.size()==1) {
            // un solo item => lo aggiungo direttamente
            JMenuItem item = items.get(0);
            String beanDesc = ResourceManager.getString("menu.item."+key);
            item.setText(beanDesc+" "+item.getText());
            if (separator) parent.separator();
            parent.add(item);
		}
    }

    /**
     * Adds every item in order, with reader group submenus inserted at fixed positions. The
     * station group submenus are appended after the items, and the whole submenu goes to parent
     * last.
     */
    private void createCascadeSubMenu(ArrayList<JMenuItem> insertables, boolean stationSubMenu, boolean terminalReaderSubMenu) {
        JMenu subMenu = new JMenu(ResourceManager.getString("menu.item."+key));
        subMenu.setIcon(getImageIcon());
        for (int i=0; i<insertables.size(); i++) {
            subMenu.add(insertables.get(i));
            if (terminalReaderSubMenu) {
                // The five reader group submenus follow right after the first item.
                if ( i==0 ) {
                    addSpecificSubMenu(subMenu, subMenuReader, "submenuReader",true);
                    addSpecificSubMenu(subMenu, subMenuReaderWithDisplay, "submenuReaderWithDisplay",true);
                    addSpecificSubMenu(subMenu, subMenuReaderControlGate,"submenuReaderControlGate",true);
                    addSpecificSubMenu(subMenu, subMenuReaderInterface, "submenuReaderInterface",true);
                    addSpecificSubMenu(subMenu, subMenuReader3rdParty, "submenuReader3rdParty",true);
                }

                // The OSDP group goes after the item at index size-4, which puts it before the
                // last three items: with 10 items it follows the seventh. With fewer than four
                // items no index matches; with exactly four it matches at i==0, after the reader
                // groups.
                if ( i == ( insertables.size() - 4 )) {
                    addSpecificSubMenu(subMenu, subMenuOsdpReadersInsertables, "submenu4",true);
                }
            }
        }

        // Station groups come after all items; the first one, submenu5, keeps its array order.
        if ( stationSubMenu ) {
            addSpecificSubMenu(subMenu, subMenuMonogateDevices, "submenu5", false);
            addSpecificSubMenu(subMenu, subMenuLegacyTerminalsInsertables, "LegacyTerminalsInsertables", true);
            addSpecificSubMenu(subMenu, subMenu3rdPartyTerminalsInsertables, "submenu2", true);
            addSpecificSubMenu(subMenu, subMenu3rdPartyPanelsInsertables, "submenu1", true);
            addSpecificSubMenu(subMenu, subMenuVideoInsertables, "VideoInsertables", true);
            addSpecificSubMenu(subMenu, subMenuPowerSuppliesInsertables, "PowerSuppliesInsertables", true);
            addSpecificSubMenu(subMenu,	subMenuPhysicalIoInterfacesInsertables, "PhysicalIoInterfacesInsertables", true);
            addSpecificSubMenu(subMenu, subMenuSmartTurnstilesInsertables, "submenu3", true);
        }

        parent.add(subMenu);
    }

	private ImageIcon getImageIcon() {
		return ImageLoader.scaleToMenuIconSize(ImageLoader.getImage(icon));
	}

	/**
	 * Appends, in array order, an IdItem for each type the user has the add right on; nothing is
	 * sorted here.
	 */
	private void fillListWithArray(List<IdItem> insertables, short[] insertableBean) {
		for (short sb:insertableBean)
            if (AxsPopupMenu.hasRight(sb, "add"))
            	insertables.add(new IdItem(sb,GuiUtils.typeToString(sb)));
	}

    /**
     * Each item's operation key is key plus "." plus BeanUtils.typeToString of the id. Only id 76
     * on type 3 or type 8 nodes has its text replaced by an upper-cased resource string.
     */
    private ArrayList<JMenuItem> buildInsertableArrayMenuItem(List<IdItem> insertables,short type) {
        ArrayList<JMenuItem> items = new ArrayList<JMenuItem>();
        
        // builda lista di inseribili
        for (IdItem nbType:insertables) {
            String toInsertBeanKey = key+"."+BeanUtils.typeToString((short)nbType.getId());
            JMenuItem item = parent.createItem(toInsertBeanKey);
            if(nbType.getId() == 76) {
            	// a seconda se sono su Station
            	if(type == 3) {
                    item.setText(ResourceManager.getString("Camera.emdedded").toUpperCase());
            	}
            	// oppure se sono su device
            	else if(type == 8) {
                    item.setText(ResourceManager.getString("Camera.ip").toUpperCase());
            	}
            }
            items.add(item);
        }
        
        return items;
    }

    /**
     * Builds one bold submenu titled by menuItemKey from the allowed types in simpleInsertable,
     * and adds nothing when none are allowed. The addSeparator flag only decides whether the types
     * are sorted; without it they keep array order.
     */
    private void addSpecificSubMenu(JMenu menu, short[] simpleInsertable, String menuItemKey, boolean addSeparator) {
        List<IdItem> drivers = new LinkedList<IdItem>();
        // prelevo items
        for (int i=0; i<simpleInsertable.length; i++) {
            if (AxsPopupMenu.hasRight(simpleInsertable[i], "add"))
                drivers.add(new IdItem(simpleInsertable[i],GuiUtils.typeToString(simpleInsertable[i])));
        }
        
        if (!drivers.isEmpty()) {
            if (addSeparator)
            	Collections.sort(drivers);
            JMenu module = new JMenu(ResourceManager.getString("menu.item."+menuItemKey));
            module.setIcon(getImageIcon());

            for (IdItem nbType:drivers) {
                String toInsertBeanKey = key+"."+BeanUtils.typeToString((short)nbType.getId());
                module.add(parent.createItem(toInsertBeanKey));
            }
            module.setFont(module.getFont().deriveFont(Font.BOLD));
            menu.add(module);
        }
    }
}
