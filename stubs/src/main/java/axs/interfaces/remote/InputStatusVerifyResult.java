// Stand-in for axs.interfaces.remote.InputStatusVerifyResult of the maker's library, outside this project: the status of one input found by an input status check.
package axs.interfaces.remote;

import java.io.Serializable;

import axs.wsm.descriptor.BaseDescriptor;

public interface InputStatusVerifyResult extends Serializable {

	BaseDescriptor getInputDescriptor();

	int getInputStatus();
}
