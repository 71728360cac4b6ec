/*
 * Edits a user identifier whose length limit and validation depend on plant settings, loaded once
 * from the service layer into a static field that every instance shares. When the plant identifier
 * check is on and the bean type is 28 or 29, a 12-character structured identifier is enforced
 * through error dialogs, and setting 2 lets the user confirm saving anyway. Otherwise an enabled
 * auto-identifier policy for the bean type skips validation and drops the required-field colour,
 * and without that policy the parent name checks apply.
 */
package axs.gui.bean.editors.text;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiUtils;
import axs.gui.util.PlantSettings;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.VisitableUserBean;
import axs.wsm.data.query.CompanyFilter;

import java.awt.Color;
import java.rmi.RemoteException;
import java.util.Collection;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Specializzazione della classe NameTextEditor per la gestione del Name che assume nomenclatura di UserIdentifier
 *
 * Se e' abilitata la policy di autenerazione identificativo utente
 * i campi di testo non sono obbligatori, se necessario e' possibile inserirvi identificativi superiori alla lunghezza
 * fissa prevista per il campo inserendoli manualmente dalla gri.
 */
public class UserIdentifierTextEditor extends NameTextEditor
{


	/**
	 * Loaded lazily by the first getTextLimit or checkValidity call and never reloaded by this
	 * class.
	 */
	private static PlantSettings plantSettings;
	private static int SANNAZZARO_USER_IDENTIFIER_SIZE = 12;

	protected int getTextLimit()
	{
		if (plantSettings == null)
		{
			plantSettings = new PlantSettings();
			ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, plantSettings);
		}
		// Only setting 1 fixes the limit at 12; with setting 2 checkValidity still demands length
		// 12 but the limit stays at getGuiUserIdentifierSize().
		if (plantSettings.getSannazzaroIdentifierCheck() == 1) //controllo identificativo attivo
		{
			if (getBean().getType() == 28 || getBean().getType() == 29)
			{
				return SANNAZZARO_USER_IDENTIFIER_SIZE; //limitazioni fascia identificativi configurata
			}

		}
		return plantSettings.getGuiUserIdentifierSize();
	}
	
	
	public boolean checkValidity() throws FormException
	{
		if (plantSettings == null)
		{
			plantSettings = new PlantSettings();
			ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, plantSettings);
		}
		// Any nonzero setting turns on the structured check, and its value is passed on as
		// saveControl.
		if (plantSettings.getSannazzaroIdentifierCheck() != 0) //controllo identificativo attivo
		{
			if (getBean().getType() == 28 || getBean().getType() == 29)
			{
				if (super.checkValidity()) //passa i controlli standard del namefield.. lunghezza max/min/not null
				{
					return sannazzaroCheckValidity(plantSettings.getSannazzaroIdentifierCheck());
				} else
				{
					return false;
				}
			}
		}
		// With the auto-identifier policy the field may be left empty, so true is returned without
		// the parent checks.
		if(GuiUtils.isAutoIdentifierCreationPolicyEnabled(getBean().getType()))
		{
			return true;
		}else
		{
			return super.checkValidity();
		}
	}

	private boolean sannazzaroCheckValidity(int saveControl)
	{
		// Rules run in order: length 12, a prefix matching the type, a company named by characters
		// 3 to 6, then a 0 at position 7. For example 001234056789 on a type 28 bean passes when a
		// company named 1234 exists.
		String value = textField.getText().trim();
		VisitableUserBean userBean = (VisitableUserBean) getBean();
		String question = "Vuoi salvare lo stesso l'utente?";
		if (value.length() != SANNAZZARO_USER_IDENTIFIER_SIZE)
		{
			AxsDialogs.errorDialog("ATTENZIONE! La lunghezza dell'identificativo deve essere 12");
			// With saveControl 2 each failed rule shows its error and then a yes/no question, and
			// YES accepts the value; with any other setting the failure is final.
			if (saveControl == 2)
			{
				int answer = AxsDialogs.dialogYesNo(question);
				if (answer == JOptionPane.YES_OPTION)
				{
					return true;
				} else
				{
					return false;
				}

			} else
			{
				return false;
			}

		}
		// The length test above guarantees that the substrings taken below are in range.
		if (value.substring(0, 2).equals("00") && userBean.getType() == 28 || value.substring(0, 2).equals("01") && userBean.getType() == 29)
		{
			String company = value.substring(2, 6);
			CompanyFilter companyFilter = new CompanyFilter();
			companyFilter.setName(company);
			Collection companies = null;
			try
			{
				// If the lookup throws, companies stays null and the company rule is skipped
				// rather than failed.
				companies = ServiceManager.instance().readDescriptor((short) 11, companyFilter);
			} catch (RemoteException e)
			{
				e.printStackTrace();
			}
			if (companies != null)
			{
				if (companies.size() == 0)
				{
					AxsDialogs.errorDialog("ATTENZIONE! Le cifre dalle 3 alla 6 devono essere il nome di un'azienda esistente");
					if (saveControl == 2)
					{
						if (AxsDialogs.dialogYesNo(question) == JOptionPane.YES_OPTION)
						{
							return true;
						} else
						{
							return false;
						}
					} else
					{
						return false;
					}
				}
			}
			if (value.substring(6, 7).equals("0"))
			{
				return true;
			} else
			{
				AxsDialogs.errorDialog("ATTENZIONE! La 7a cifra deve essere 0");
				if (saveControl == 2)
				{
					int answer = AxsDialogs.dialogYesNo(question);
					if (answer == JOptionPane.YES_OPTION)
					{
						return true;
					} else
					{
						return false;
					}
				} else
				{
					return false;
				}
			}

		} else
		{
			AxsDialogs.errorDialog("ATTENZIONE! Le prime 2 cifre devono essere 00 per un utente Interno oppure 01 per un utente Esterno");
			if (saveControl == 2)
			{
				int answer = AxsDialogs.dialogYesNo(question);
				if (answer == JOptionPane.YES_OPTION)
				{
					return true;
				} else
				{
					return false;
				}
			} else
			{
				return false;
			}
		}
	}

	public Color getBackgroundColor()
	{
		// With the auto-identifier policy the field is optional, so it gets the normal background
		// instead of the required colour.
		if(GuiUtils.isAutoIdentifierCreationPolicyEnabled(getBeanType()))
		{
			Color defaultColor = (Color)UIManager.get("TextField.background");
			return defaultColor;
		}else
		{
			return GuiConstants.REQUIRED_FIELD_COLOR;
		}

	}
}
