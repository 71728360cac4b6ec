/*
 * Hosts the user-record management screen as a split pane, with a UserDataSearchComponent on the
 * left and the property viewer for a chosen descriptor on the right. The search component is built
 * in the constructor, laid out in init, started in startApplication and released in destroy, so
 * these calls must come in that order, and the field is null after destroy. While running, the
 * application is registered as a card reader listener and passes each read event on to the search
 * component. Deletion asks the user to confirm and closes any viewers of the object. For user
 * types it first removes dependent visits, reservations or cards, depending on the type, before
 * dropping the entry from the search results.
 */
package axs.gui.apps.urm;

import axs.client.event.ObjectChangeEvent;
import axs.gui.apps.CardPaneApplication;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.apps.SplitPaneApplication;
import axs.gui.components.AxsToolBar;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.panels.CardPanePanel;
import axs.gui.components.varied.CardReaderListener;
import axs.gui.interfaces.ServiceInterface;
import axs.gui.interfaces.SessionInfo;
import axs.gui.interfaces.ViewerInWindowApplication;
import axs.gui.managers.BeanManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.managers.ViewerManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.data.CardReaderEvent;
import axs.wsm.data.query.ReservationFilter;
import axs.wsm.data.query.VisitFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.ReservationDescriptor;
import axs.wsm.descriptor.VisitDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.swing.Icon;
import javax.swing.JOptionPane;

public class UrmApplication extends PropertiesViewerApplication
		implements CardPaneApplication, ViewerInWindowApplication, CardReaderListener {

	/**
	 * Left-hand search component. It receives this application both as its owner and as its card
	 * panel application, and destroy sets it to null.
	 */
	private UserDataSearchComponent userSearch;

	public UrmApplication() {
		GuiLogger.debug(UrmApplication.class, "constructor");
		userSearch = new UserDataSearchComponent(this);
		userSearch.setCardPanelApplication(this);
	}

	public String getName() {
		return "URMApplication";
	}

	public String getDisplayName() {
		return ResourceManager.getString(getName());
	}

	public String getDescription() {
		return ResourceManager.getString("URMApplication.description");
	}

	public Icon getIcon() {
		return null;
	}

	public void setSessionInfo(SessionInfo info) {
	}

	public void hasServices(ServiceInterface service) {
	}

	public void init() {
		GuiLogger.info(UrmApplication.class, "init");

		userSearch.init();
		setLeftComponent(userSearch.getPanel());
		// The right pane stays empty until a descriptor is opened.
		resetRightPane();
	}

	public void destroy() {
		GuiLogger.info(UrmApplication.class, "destroy");

		userSearch.destroy();
		userSearch = null;

		super.destroy();
	}

	public void startApplication() {
		super.startApplication();

		// This registration is undone in stopApplication, so card reads reach the search only
		// while the application runs.
		GuiManager.getCardReadersManager().addCardReaderListener(this);

		userSearch.startApplication();
	}

	public boolean stopApplication() {
		GuiLogger.info(SplitPaneApplication.class, "stop application " + getName());

		GuiManager.getCardReadersManager().removeCardReaderListener(this);

		setDividerLocation(splitPane.getDividerLocation());

		AxsToolBar.setEnabled("button.expandRight", false);
		AxsToolBar.setEnabled("button.expandCenter", false);
		AxsToolBar.setEnabled("button.expandLeft", false);

		return true;
	}

	/**
	 * Anything that is not a BaseDescriptor is ignored. A closeViewer result of 3 also aborts,
	 * leaving the current viewer in place. If building the viewer throws, the error is reported
	 * and the right pane is reset to empty.
	 */
	public void openViewer(Object bdObj) {
		GuiLogger.info(UrmApplication.class, "opening " + bdObj);

		if (!(bdObj instanceof BaseDescriptor)) {
			return;
		}

		if (closeViewer() == 3) {
			return;
		}

		BaseDescriptor bd = (BaseDescriptor) bdObj;

		try {
			setViewer(BeanManager.getViewer(bd, false));
		} catch (Exception x) {
			BeanManager.errorOpeningViewer(x);
			resetRightPane();
		}
	}

	/**
	 * Opens a separate framed viewer, using the true flag, and leaves the right pane untouched, so
	 * closeViewer is not consulted.
	 */
	public void openViewerInWindow(Object bdObj) {
		GuiLogger.info(UrmApplication.class, "opening in window" + bdObj);

		BaseDescriptor bd = (BaseDescriptor) bdObj;

		try {
			BeanManager.getViewer(bd, true).getComponent().setVisible(true);
		} catch (Exception x) {
			BeanManager.errorOpeningViewer(x);
		}
	}

	/**
	 * Returns true only on the paths that reach a delete. Cancelling the dialog, a failed delete,
	 * an open visit, a card of type 4 or a RemoteException each return false.
	 */
	public boolean deleteObject(Object object) {
		BaseDescriptor bd = (BaseDescriptor) object;
		GuiLogger.info(UrmApplication.class, "deleting: " + bd);

		int mode;

		// Type 33 gets its own yes/no dialog, which appends a visitor warning to the standard
		// confirmation text. Other types use the generic delete dialog.
		if (bd.getType() == 33) {
			String str = ResourceManager.getString("Dialog.question.confirmDeletion",
					new Object[] { GuiUtils.typeToString(bd.getType()), GuiUtils.getName(bd) });
			str += "\n"
					+ ResourceManager.getString("deleteGroup.wizard.operation.mode.visitorWarning.msg1");
			mode = AxsDialogs.dialogYesNo(str);
		} else {
			mode = AxsDialogs.deleteObject(bd);

		}

		if (mode == JOptionPane.YES_OPTION) {

			// Framed viewers and the embedded viewer for this id are force-closed before deleting,
			// so none is left showing a removed object.
			ViewerManager.forceCloseFramedViewers(bd.getId());

			if (isViewerOpened(bd.getId())) {
				forceCloseViewer();
			}

			// Non-user types go straight to BeanManager.deleteObject. User types take the cleanup
			// path below.
			if (!BeanUtils.isUserType(bd.getType())) {
				if (BeanManager.deleteObject(bd.getType(), bd.getId())) {
					userSearch.removeResult(bd);
					return true;
				}
			} else {
				try {
					SystemUserBean bean;
					// For type 33, any visit with status 1 at any site blocks the deletion with a
					// warning. Otherwise the visitor's status-0 visits and all of its reservations
					// are deleted first, then the user bean itself.
					if (bd.getType() == 33) {
						bean = (SystemUserBean) ServiceManager.instance().readBean(bd.getId(), bd.getType());
						VisitFilter filter = new VisitFilter();
						filter.setVisitorId(bean.getId());
						filter.setVisitStatus((byte) 1);
						filter.setAllSites(true);
						Collection<VisitDescriptor> probarOpen = (Collection) ServiceManager.instance()
								.readDescriptor((short) 51, filter);
						if (!probarOpen.isEmpty()) {
							AxsDialogs.warnDialog(ResourceManager.getString("Dialog.error.openVisit"));
							return false;
						}

						// The same filter is reused with only the status changed, so the visitor
						// id and all-sites settings still apply.
						filter.setVisitStatus((byte) 0);
						Collection<VisitDescriptor> proVisita = (Collection) ServiceManager.instance()
								.readDescriptor((short) 51, filter);
						for (VisitDescriptor ddVisit : proVisita) {
							ServiceManager.instance().deleteBean(ddVisit.getId(), ddVisit.getType());
						}
						ReservationFilter filterReservations = new ReservationFilter();
						int[] ids = { bean.getId() };
						filterReservations.setVisitorId(ids);
						filterReservations.setAllSites(true);
						Collection<ReservationDescriptor> reservations = (Collection) ServiceManager
								.instance().readDescriptor((short) 189, filterReservations);
						for (ReservationDescriptor ddReservation : reservations) {
							ServiceManager.instance().deleteBean(ddReservation.getId(),
									ddReservation.getType());
						}

						ServiceManager.instance().deleteBean(bean.getId(), bean.getType());
						userSearch.removeResult(bd);
						return true;
					}
					bean = (SystemUserBean) ServiceManager.instance().readBean(bd.getId(), bd.getType());
					int[] cards = bean.getUserCards();
					// Check whether the user has any assigned card
					boolean withCards = false;
					// A card id of 0 counts as an empty slot, so an array holding only zeros is
					// treated as having no cards.
					if (cards != null && cards.length > 0) {
						for (int i = 0; i < cards.length; i++) {
							if (cards[i] != 0) {
								withCards = true;
								break;
							}
						}
					}
					if (withCards) {
						// Under XAM the card question is not asked. If the user declines the
						// dialog, flow falls through to deleting the user alone below.
						if (GuiUtils.isXAM()
								|| AxsDialogs
										.dialogYesNo(ResourceManager.getString("Dialog.question.deleteAssignedCards"))
								== JOptionPane.YES_OPTION) {
							// If any card is of type 4, the user is only disabled, not deleted
							for (int i = 0; i < cards.length; i++) {
								if (cards[i] == 0)
									continue;
								CardBean card = (CardBean) ServiceManager.instance().readBean(cards[i],
										(short) 47);
								// The first card of type 4 stops the whole operation: the user is
								// disabled and written back, nothing is deleted, and false is
								// returned.
								if (card.getCardType() == 4) {
									bean.setEnabled(false);
									ServiceManager.instance().writeBean(bean);
									AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.deleteAssignedCards"));
									return false;
								}
							}
							// Cards, as type 47 and skipping zero slots, are deleted only after
							// the user delete succeeds.
							if (BeanManager.deleteObject(bean.getType(), bean.getId())) {
								for (int i = 0; i < cards.length; i++) {
									if (cards[i] == 0)
										continue;
									BeanManager.deleteObject((short) 47, cards[i]);
								}
								userSearch.removeResult(bd);
							}
							return true;
						}
					}
					if (BeanManager.deleteObject(bd.getType(), bd.getId())) {
						userSearch.removeResult(bd);
						return true;
					}
				} catch (RemoteException e) {
					GuiLogger.printEx(e);
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Shows the descriptor in the right-hand viewer and returns it. Returns null when closeViewer
	 * returns 3 or when building the viewer throws.
	 */
	public Object addObject(short type, Object object) {
		if (closeViewer() == 3) {
			return null;
		}
		BaseDescriptor bd = (BaseDescriptor) object;

		try {
			setViewer(BeanManager.getViewer(bd, false));
			return bd;
		} catch (Exception x) {
			BeanManager.errorOpeningViewer(x);
			resetRightPane();
			return null;
		}
	}

	/**
	 * Follows the same flow as openViewer, but the viewer comes from BeanManager.getClonedViewer.
	 */
	public void cloneObject(Object object) {
		if (closeViewer() == 3) {
			return;
		}

		BaseDescriptor bd = (BaseDescriptor) object;

		try {
			setViewer(BeanManager.getClonedViewer(bd));
		} catch (Exception x) {
			BeanManager.errorOpeningViewer(x);
			resetRightPane();
		}
	}

	public void refresh() {
	}

	public void find() {
	}

	public void objectChanged(ObjectChangeEvent event) {
	}

	/**
	 * Opening or closing a card in the card pane both empty the right-hand viewer, and the boolean
	 * from resetRightPane is returned.
	 */
	public boolean cardClosed(CardPanePanel cardPanel) {
		GuiLogger.info(UrmApplication.class, "card opened " + cardPanel.getName());
		return resetRightPane();
	}

	public boolean cardOpened(CardPanePanel cardPanel) {
		GuiLogger.info(UrmApplication.class, "card closed " + cardPanel.getName());
		return resetRightPane();
	}

	@Override
	public void onCardReadEvent(CardReaderEvent event) {
		userSearch.onCardReadEvent(event);
	}
}
