// Stand-in for axs.wsm.beans.ExtItemBean of the maker's library, outside this project: a menu item of an Xpoint terminal.
package axs.wsm.beans;

import axs.db.types.TerminalBehavior;
import axs.object.beans.ItemBeanPositionConfiguration;

public class ExtItemBean extends ExtCoreBean {

	private static final long serialVersionUID = 1L;

	private byte typology;
	private String applicationName;
	private int sortOrder;
	private int parentId = -1;
	private String shortName;
	private String tag;
	private int reasonId;
	private int actionId;
	private boolean forceDirectionEnabled;
	private boolean forceDirectionEntry;
	private boolean instantExit;
	private boolean transit;
	private boolean sendTransaction;
	private boolean xlinkConfirm;
	private boolean cardConfirm;
	private boolean secondConfirm;
	private boolean idleCapable;
	private int position;
	private TerminalBehavior behavior = new TerminalBehavior();
	private ItemBeanPositionConfiguration positionConfiguration = new ItemBeanPositionConfiguration();
	private int icon;

	public byte getTypology() {
		return typology;
	}

	public void setTypology(byte typology) {
		this.typology = typology;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getReasonId() {
		return reasonId;
	}

	public void setReasonId(int reasonId) {
		this.reasonId = reasonId;
	}

	public int getActionId() {
		return actionId;
	}

	public void setActionId(int actionId) {
		this.actionId = actionId;
	}

	public boolean isForceDirectionEnabled() {
		return forceDirectionEnabled;
	}

	public void setForceDirectionEnabled(boolean forceDirectionEnabled) {
		this.forceDirectionEnabled = forceDirectionEnabled;
	}

	public boolean isForceDirectionEntry() {
		return forceDirectionEntry;
	}

	public void setForceDirectionEntry(boolean forceDirectionEntry) {
		this.forceDirectionEntry = forceDirectionEntry;
	}

	public boolean isInstantExit() {
		return instantExit;
	}

	public void setInstantExit(boolean instantExit) {
		this.instantExit = instantExit;
	}

	public boolean isTransit() {
		return transit;
	}

	public void setTransit(boolean transit) {
		this.transit = transit;
	}

	public boolean isSendTransaction() {
		return sendTransaction;
	}

	public void setSendTransaction(boolean sendTransaction) {
		this.sendTransaction = sendTransaction;
	}

	public boolean isXlinkConfirm() {
		return xlinkConfirm;
	}

	public void setXlinkConfirm(boolean xlinkConfirm) {
		this.xlinkConfirm = xlinkConfirm;
	}

	public boolean isCardConfirm() {
		return cardConfirm;
	}

	public void setCardConfirm(boolean cardConfirm) {
		this.cardConfirm = cardConfirm;
	}

	public boolean isSecondConfirm() {
		return secondConfirm;
	}

	public void setSecondConfirm(boolean secondConfirm) {
		this.secondConfirm = secondConfirm;
	}

	public boolean isIdleCapable() {
		return idleCapable;
	}

	public void setIdleCapable(boolean idleCapable) {
		this.idleCapable = idleCapable;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public TerminalBehavior getBehavior() {
		return behavior;
	}

	public void setBehavior(TerminalBehavior behavior) {
		this.behavior = behavior;
	}

	public ItemBeanPositionConfiguration getPositionConfiguration() {
		return positionConfiguration;
	}

	public void setPositionConfiguration(ItemBeanPositionConfiguration positionConfiguration) {
		this.positionConfiguration = positionConfiguration;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}
