/*
 * Lets the user edit a profile's set of rights as check trees spread over tabs. On the first
 * setValue, the rights in the service manager's profile are parsed into one tree of object types
 * plus optional applications and external-applications trees. The incoming set is then shown as
 * checked leaves. getValue turns the checked leaves back into ProfileRight entries. build must run
 * first, and the item listeners are attached only after the trees exist, so that any check change
 * marks the property as changed.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.varied.CheckNode;
import axs.gui.components.varied.CheckTree;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.BeanDependencies;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;
import axs.login.ProfileRight;
import axs.object.beans.BeanConstants;
import axs.util.StringUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ProfileBean;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class ProfileRightsGroupEditor extends PropertyEditor implements ItemListener
{
	private static final String SEP=".";
	private static final boolean SAVE_ON_FILE=false;
	/**
	 * Static, so every instance shares it: build sets it and destroy clears it.
	 */
	private static Comparator applicationNodeComparator;
	
	private JTabbedPane tabbedPane;
	private CheckTree objectsTree, applicationsTree, extApplicationsTree;
	private CheckNode objectRoot, applicationsRoot, extApplicationsRoot;
	/**
	 * False until setValue has built the trees from the service profile, so the trees are built
	 * once per build.
	 */
	private boolean init;
	
	public ProfileRightsGroupEditor()
	{
		super();
	}
	
	@Override
	public void build()
	{
		super.build();
		tabbedPane=new JTabbedPane();
		tabbedPane.setPreferredSize(new Dimension(400, 400));
		objectRoot=new CheckNode("", "", -1);
		objectsTree=new CheckTree(objectRoot);
		addTab(objectsTree, ResourceManager.getString("Profile.objects"));
		applicationNodeComparator=new ApplicationTreeNodeComparator();
		// setValue(null) then builds the trees and clears every check, and setReadOnly(false) arms
		// the listeners on the nodes that now exist.
		init = false;
		setValue(null);
		setReadOnly(false);
	}
	
	private void addTab(CheckTree tree, String title)
	{
		tree.selectDependencies=true;
		// Each tab goes in at index 0, so the last tab added is shown first.
		tabbedPane.insertTab(title, null, new JScrollPane(tree), null, 0);
	}

	public void arm()
	{
		// The isArmed guard keeps a node from getting this listener twice.
		if (!isArmed())
		{
			arm(objectRoot);
			arm(applicationsRoot);
			arm(extApplicationsRoot);
		}
		super.arm();
	}
	
	private void arm(CheckNode node)
	{
		if (node == null)
			return;
		// Every node of the subtree, root included, gets this editor as its item listener.
		Enumeration e = node.breadthFirstEnumeration();
		while (e.hasMoreElements())
		{
			CheckNode n = (CheckNode)e.nextElement();
			n.addItemListener(this);
		}
	}
	
	public void destroy()
	{
		if (isArmed())
		{
			destroy(objectRoot);
			destroy(applicationsRoot);
			destroy(extApplicationsRoot);
		}
		applicationNodeComparator=null;
		super.destroy();
	}
	
	public void destroy(CheckNode node)
	{
		if (node == null)
			return;
		Enumeration e = node.breadthFirstEnumeration();
		while (e.hasMoreElements())
		{
			CheckNode n = (CheckNode)e.nextElement();
			n.removeItemListener(this);
		}
	}
	
	public JComponent getComponentEditor()
	{
		return tabbedPane;
	}
	
	private boolean checkNode(CheckNode node)
	{
		if (node != null)
		{
			// Returns on the first checked node found anywhere in the subtree.
			Enumeration e = node.depthFirstEnumeration();
			while (e.hasMoreElements())
			{
				CheckNode n = (CheckNode)e.nextElement();
				if (n.isSelected())
					return true;
			}
		}
		return false;
	}

	public boolean checkValidity() throws FormException
	{
		// A profile is valid when at least one node in any of the three trees is checked.
		boolean valid = checkNode(objectRoot) || checkNode(applicationsRoot) || 
				checkNode(extApplicationsRoot);
		if (!valid)
			throw new FormException("FormException.invalidProfile");
		return valid;
	}
	
	@Override
	public void setReadOnly(boolean readOnly)
    {
		super.setReadOnly(readOnly);
		objectsTree.setEditable(!isReadOnly());
		if (applicationsTree != null)
			applicationsTree.setEditable(!isReadOnly());
		if (extApplicationsTree != null)
			extApplicationsTree.setEditable(!isReadOnly());
		if (!isReadOnly())
			arm();
	}
    
	public Object getValue()
	{
		// The entries are collected in a TreeSet, so rights that produce the same entry are kept
		// once.
		TreeSet profile = new TreeSet();
		addRights(profile, objectRoot);
		addRights(profile, applicationsRoot);
		addRights(profile, extApplicationsRoot);
		GuiLogger.debug(ProfileRightsGroupEditor.class, "saved profile: " + profile);
		return profile;
	}
	
	private void addRights(Set profile, CheckNode node)
	{
		if (node == null)
			return;
		// Only checked leaves produce rights; their checked ancestors are not added on their own.
		Enumeration e = node.depthFirstEnumeration();
		axs.utilities.strings.StringBuilder sb = new axs.utilities.strings.StringBuilder();
		while (e.hasMoreElements())
		{
			CheckNode n = (CheckNode)e.nextElement();
			if (n.isLeaf() && n.isSelected())
			{
				sb.setLength(0);
				TreeNode[] tn = n.getPath();
				for (int i=0; i<tn.length; i++)
				{
					CheckNode no = (CheckNode)tn[i];
					// Names along the path are joined with dots, skipping empty names such as the
					// objects root. For example, the path "", "user", "read" becomes ".user.read",
					// then "user.read", giving type "user" and right "read". The path must hold a
					// type name and at least one more name.
					if (no.getName().length() > 0)
						sb.append(SEP + no.getName());
				}
				String right = sb.toString().substring(1);
				String typeStr = right.substring(0, right.indexOf(SEP.charAt(0)));
				String rightStr = right.substring(right.indexOf(SEP.charAt(0)) + 1);
				profile.add(new ProfileRight(BeanDependencies.getShortType(typeStr), rightStr));
			}
		}
	}
	
	public void setValue(Object value)
	{
		if (!init)
		{
			parseProfile(ServiceManager.instance().getProfile());
			objectsTree.setModel(new DefaultTreeModel(objectRoot));
			// The extApplications tab is added before the applications tab, so applications ends
			// up first and the objects tab last.
			if (extApplicationsRoot != null)
			{
				// The tree is rooted at the type node's first child, so the type node itself is
				// never displayed.
				extApplicationsTree=new CheckTree((CheckNode)extApplicationsRoot.getChildAt(0));
				addTab(extApplicationsTree, ResourceManager.getString("Profile.extApplications"));
				extApplicationsTree.setEditable(true);
			}
			if (applicationsRoot != null)
			{
				applicationsTree=new CheckTree((CheckNode)applicationsRoot.getChildAt(0));
				addTab(applicationsTree, ResourceManager.getString("Profile.applications"));
				applicationsTree.setEditable(true);
			}
			init=true;
		}
		selectRights((Set)value);
	}
	
	private void selectRights(Set value)
	{
		// All checks are cleared first, so a null set leaves every tree unchecked.
		objectsTree.deselectAll();
		if (applicationsTree != null)
			applicationsTree.deselectAll();
		if (extApplicationsTree != null)
			extApplicationsTree.deselectAll();
		if (value == null)
			return;
		Iterator it = value.iterator();
		while (it.hasNext())
		{
			ProfileRight right = (ProfileRight)it.next();
			StringTokenizer st = new StringTokenizer(right.getRight(), SEP);
			String object = BeanConstants.info[right.getObjectType()].getString();
			// The right's type picks the tree to search, and the type's name is matched against
			// that tree's root or its direct children.
			CheckNode parent = searchNode(right.getObjectType(), object);
			if (parent == null)
				continue;
			while (st.hasMoreTokens())
			{
				String s = st.nextToken();
				// Tokens with no matching node are skipped, and the walk continues from the last
				// node found.
				CheckNode n = searchNode(parent, s);
				if (n != null)
				{
					parent = n;
					// Checks are set only when the walk lands on a leaf, so a right that ends on
					// an inner node checks nothing.
					if (parent.isLeaf())
						parent.setDescendingSelected(true);
				}
			}
		}
		objectsTree.repaint();
		if (applicationsTree != null)
			applicationsTree.repaint();
		if (extApplicationsTree != null)
			extApplicationsTree.repaint();
	}
	
	private CheckNode searchNode(short objectType, String s)
	{
		// Type codes 27 and 73 have their own roots and tabs, and every other type lives under
		// objectRoot.
		switch (objectType)
		{
		case 27:
			return searchNode(applicationsRoot, s);
		case 73:
			return searchNode(extApplicationsRoot, s);
		default:
			return searchNode(objectRoot, s);
		}
	}
	
	private void parseProfile(ProfileBean profile)
	{
		Set rights = (Set)profile.getRights();
		Iterator it = rights.iterator();
		while (it.hasNext())
		{
			ProfileRight right = (ProfileRight)it.next();
			StringTokenizer st = new StringTokenizer(right.getRight(), SEP);
			short objectType = right.getObjectType();
			String object = BeanUtils.typeToString(objectType);
			CheckNode parent = searchNode(objectType, object);
			if (parent == null)
			{
				// Type nodes are created lazily. For 27 and 73 the type node becomes that tree's
				// root, and for other types it is added as a child of objectRoot.
				parent = new CheckNode(object, ResourceManager.getString(object), -1);
				switch (objectType)
				{
				case 27:
					applicationsRoot = parent;
					break;
				case 73:
					extApplicationsRoot = parent;
					break;
				default:
					objectRoot.add(parent);
					break;
				}
			}
			while (st.hasMoreTokens())
			{
				String s = st.nextToken();
				CheckNode n = searchNode(parent, s);
				if (n == null)
				{
					String key = s;
					// Labels for children of a "command" node come from a "command."-prefixed
					// resource key, while the node keeps the plain token as its name.
					if ("command".equals(parent.getName()))
					{
						key = "command" + SEP + s;
					}
					n = new CheckNode(s, ResourceManager.getString(key), -1);
					// After a new node is created, the next token is placed beneath it, so one
					// right string builds a chain of nested nodes.
					parent.add(n);
					parent = n;
				}
				else
					parent = n;
			}
		}
		sortTreeNodes();
	}

	private void sortTreeNodes()
	{
		GuiUtils.sortChildren(objectRoot, null, false);
		if (applicationsRoot != null)
		{
			// The applications subtree is the only one sorted with the shared comparator and a
			// true flag.
			GuiUtils.sortChildren((DefaultMutableTreeNode)applicationsRoot.getChildAt(0), 
					applicationNodeComparator, true);
		}
		if (extApplicationsRoot != null)
		{
			GuiUtils.sortChildren((DefaultMutableTreeNode)extApplicationsRoot.getChildAt(0), 
					null, false);
		}
	}

	@SuppressWarnings("unused")
	private void printTree(FileWriter writer, CheckNode parent, String prefix) throws IOException
	{
		String s = prefix + ResourceManager.getString(parent.getName());
		writer.write(s + "\n");
		Enumeration e = parent.children();
		while (e.hasMoreElements())
		{
			CheckNode n = (CheckNode)e.nextElement();
			printTree(writer, n, StringUtils.isEmptyString(s) ? "" : s + SEP);
		}
	}

	/**
	 * Searches one level only: it returns parent itself when the name matches, else the first
	 * direct child with that name, else null.
	 */
	public static CheckNode searchNode(CheckNode parent, String name)
	{
		if (parent == null)
			return null;
		if (parent.getName().equals(name))
			return parent;
		CheckNode node = null;
		int childC = parent.getChildCount();
		for (int i=0; i<childC; i++)
		{
			if (((CheckNode)parent.getChildAt(i)).getName().equals(name))
			{
				node = (CheckNode)parent.getChildAt(i);
				break;
			}
		}
		return node;
	}

	public void itemStateChanged(ItemEvent e)
	{
		// Any check or uncheck on an armed node marks the property changed.
		setPropertyChanged(true);
	}
}
