/*
 * Exposes two FreeMarker variables, card and user, each wrapped on every lookup by this model's
 * own wrapper. Any other name logs a warning and returns null, which FreeMarker treats as an
 * undefined variable.
 */
package axs.gui.apps.device.zucchetti.axess;

import axs.wsm.beans.CardBean;
import axs.wsm.beans.SystemUserBean;

import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapperBuilder;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateHashModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import org.apache.log4j.Logger;

/**
 * Data that the write script template reads: the card to write and its user.
 */
public class ZucchettiAxessScriptDataModel implements TemplateHashModel {

	private final CardBean card;
	private final SystemUserBean user;
	private final Logger logger;
	/**
	 * Built for the 2.3.22 incompatible-improvements level, so objects are exposed the same way
	 * whatever the calling configuration is.
	 */
	private final ObjectWrapper wrapper = new DefaultObjectWrapperBuilder(Configuration.VERSION_2_3_22).build();

	public ZucchettiAxessScriptDataModel(CardBean card, SystemUserBean user, Logger logger) {
		this.card = card;
		this.user = user;
		this.logger = logger;
	}

	public CardBean getCard() {
		return card;
	}

	public SystemUserBean getUser() {
		return user;
	}

	public TemplateModel get(String key) throws TemplateModelException {
		if ("card".equals(key)) {
			return wrapper.wrap(card);
		}
		if ("user".equals(key)) {
			return wrapper.wrap(user);
		}
		logger.warn("Unknown script variable " + key);
		return null;
	}

	/**
	 * Always false, so the hash never reports itself empty, even when card or user is null.
	 */
	public boolean isEmpty() {
		return false;
	}
}
