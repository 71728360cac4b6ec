/*
 * Renders a pass as an RGB image: a background overlaid with text lines for the caption, the pass,
 * its company and site, the date, free text and an issue line. Subclasses supply the lookups for
 * station, operator, company and site and the error reporting, and drawPass calls them while
 * drawing. A RemoteException stops drawing and is reported through errorDialog, and the partly
 * drawn image is still returned.
 */
package axs.gui.util;

import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ImageBean;
import axs.wsm.beans.LayoutBean;
import axs.wsm.beans.OperatorBean;
import axs.wsm.beans.StationBean;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.ImageIcon;

public abstract class DrawPassUtils {

	private static final int MARGIN = 10;
	private static final int LINE_HEIGHT = 18;

	private final ContactForPrintPass contact;
	private final ExtCoreBean pass;
	private final LayoutBean template;
	private final String caption;
	private final String operatorDescription;
	private final String freeText;
	private final ImageIcon background;
	private final DateFormat dateFormat;
	private final DateFormat dateTimeFormat;

	protected DrawPassUtils(ContactForPrintPass contact, ExtCoreBean pass, LayoutBean template, String caption,
			String operatorDescription, String freeText, ImageIcon background, DateFormat dateFormat, DateFormat dateTimeFormat) {
		this.contact = contact;
		this.pass = pass;
		this.template = template;
		this.caption = caption;
		this.operatorDescription = operatorDescription;
		this.freeText = freeText;
		this.background = background;
		this.dateFormat = dateFormat;
		this.dateTimeFormat = dateTimeFormat;
	}

	protected abstract StationBean getStation() throws RemoteException;

	protected abstract OperatorBean getOperator() throws RemoteException;

	protected abstract ExtCoreBean getCompanyDescr(int companyId) throws RemoteException;

	protected abstract ExtCoreBean getSite(int siteId) throws RemoteException;

	protected abstract ImageBean getImage(int imageId) throws RemoteException;

	protected abstract void errorDialog(String str, Exception ex);

	public BufferedImage drawPass() {
		// The canvas is at least 320 by 200 and grows to the background's size; a smaller
		// background is drawn unscaled at the origin on a white field.
		int width = Math.max(background.getIconWidth(), 320);
		int height = Math.max(background.getIconHeight(), 200);
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		try {
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, width, height);
			g.drawImage(background.getImage(), 0, 0, null);
			g.setColor(Color.BLACK);
			// The first baseline is 28 (10 + 18) and each drawn line moves down 18, so caption,
			// name and description sit at 28, 46 and 64.
			int y = MARGIN + LINE_HEIGHT;
			// The caption is bold 14 point; the deriveFont below switches to plain 12 for the
			// rest.
			g.setFont(g.getFont().deriveFont(Font.BOLD, 14f));
			y = line(g, caption, y);
			g.setFont(g.getFont().deriveFont(Font.PLAIN, 12f));
			y = line(g, pass.getName(), y);
			y = line(g, pass.getDescription(), y);
			// Company id 0 skips the lookup entirely.
			if (pass.getCompany() != 0) {
				ExtCoreBean company = getCompanyDescr(pass.getCompany());
				y = line(g, company != null ? company.getName() : null, y);
			}
			ExtCoreBean site = getSite(contact.getSite());
			y = line(g, site != null ? site.getName() : null, y);
			y = line(g, dateFormat.format(new Date()), y);
			y = line(g, freeText, y);
			StationBean station = getStation();
			OperatorBean operator = getOperator();
			String issued = dateTimeFormat.format(new Date())
					+ (station != null ? " " + station.getName() : "")
					+ (operator != null ? " " + operator.getName() : "")
					+ (operatorDescription != null ? " " + operatorDescription : "");
			// The issue line is anchored at the bottom baseline, height minus 10 (190 on a
			// 200-high image), however many lines were drawn above it.
			line(g, issued, height - MARGIN);
		} catch (RemoteException e) {
			errorDialog("Dialog.error.printPass", e);
		} finally {
			// Disposes the graphics even after a failure.
			g.dispose();
		}
		return image;
	}

	public LayoutBean getTemplate() {
		return template;
	}

	private static int line(Graphics2D g, String text, int y) {
		// Null or empty text draws nothing and leaves y unchanged, so absent fields leave no gap.
		if (text == null || text.length() == 0) {
			return y;
		}
		g.drawString(text, MARGIN, y);
		return y + LINE_HEIGHT;
	}
}
