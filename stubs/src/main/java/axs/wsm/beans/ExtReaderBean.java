// Stand-in for axs.wsm.beans.ExtReaderBean of the maker's library, outside this project: a card reader.
package axs.wsm.beans;

import axs.util.GroupCardEncodingSettings;

public class ExtReaderBean extends ExtAxsBean {

	private GroupCardEncodingSettings groupCardEncoding;

	public GroupCardEncodingSettings getGroupCardEncoding() {
		return groupCardEncoding == null ? new GroupCardEncodingSettings() : groupCardEncoding;
	}

	public void setGroupCardEncoding(GroupCardEncodingSettings groupCardEncoding) {
		this.groupCardEncoding = groupCardEncoding;
	}
}
