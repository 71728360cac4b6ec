package axs.gui.thread;

import axs.gui.apps.tree.AxsTreeNode;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.wsm.descriptor.Descriptor;

import com.google.common.base.Predicate;

import gnu.trove.TIntHashSet;

/**
 * Filter out descriptors of type 2 and 38, and devices that do not belong to this branch.
 * 
 *
 */
final class BranchLimiter implements Predicate<Descriptor> {
	
	private final TIntHashSet devices;
	
	BranchLimiter(AxsTreeNode selectedNode){
		this.devices = axs.gui.thread.CloneBranchWorker._access$300(selectedNode);
	}
	
	public boolean apply(Descriptor descriptor){
		if (descriptor.getType() == 2 || descriptor.getType() == 38)
			return false;
		else if (descriptor instanceof ControllableDescriptor)
			return devices.contains(descriptor.getId());
		else
			return true;
	}
	
}
