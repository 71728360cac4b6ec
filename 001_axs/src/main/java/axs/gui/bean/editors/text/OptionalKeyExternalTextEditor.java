/*
 * Text editor for a user's fiscal code, checked in up to three steps against plant settings: an
 * empty value, the code's format and check character, and uniqueness among internal and external
 * users. Each step reads a setting value. "0" lets the value pass, "1" asks a yes/no question
 * where an answer of 1 rejects, and "2" shows an error and rejects. The settings come from the
 * startup configuration, which is loaded from the service on each call.
 */
package axs.gui.bean.editors.text;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.PlantSettings;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.ClientStartup;
import axs.wsm.beans.ExternalUserBean;
import axs.wsm.beans.InternalUserBean;
import axs.wsm.data.query.ExternalUserFilter;
import axs.wsm.data.query.InternalUserFilter;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public class OptionalKeyExternalTextEditor extends TextFieldEditor {
	
	protected static final String DO_NOTHING = "0";
	protected static final String ALERT = "1";
	protected static final String MANDATORY = "2";
	/**
	 * Caps how many conflicting users are named before an "and others" line; the internal loop
	 * below also compares against the literal 9.
	 */
	protected static final int MAX_FILTER_DIMENSION = 9;

	@Override
	protected int getTextLimit() {
		// The limit is 16 characters when the length-check setting is on and 100 otherwise.
		return getPlantSettings().isGuiManagmentCheckLenghtFiscalCode() ? 16 : 100;
	}

	@Override
	public boolean checkValidity() throws FormException {
		String key = textField.getText().trim();
		final PlantSettings ps = getPlantSettings();
		// An empty or all-whitespace key fails only under ALERT, when the answer is 1, or under
		// MANDATORY; with any other setting it passes without the format or uniqueness checks.
		if (key.length() == 0){
			if(ps.getManagmentExtFiscalCode().equals(ALERT)) {
				final String text = ResourceManager.getString(
					"Dialog.question.confirmUserCreationEmptyFiscalCode"
				);
				if (textField.getText().trim().length() == 0 && AxsDialogs.dialogYesNo(text)==1){
					return false;
				}
			}
			else if(ps.getManagmentExtFiscalCode().equals(MANDATORY)) {
				final String key1 = "User.sofiNumber";
            	final String missingStr = ResourceManager.getString(key1);
				AxsDialogs.errorDialog(ResourceManager.getString(
					"Dialog.error.missingPropertyValue", new Object[] { missingStr }
				));
				return false;
			}
			return true;
		}
		// fiscal code integrity check
		if(!checkFiscalCodeIntegrity(key, ps.getManagmentExtFiscalCode()))
			return false;
		// uniqueness is checked only when the value has changed
		if (isPropertyChanged()) {
			if(!ps.getManagmentExtUniqueFiscalCode().equals(DO_NOTHING)) {
				key = textField.getText().trim();
				try {
					final InternalUserFilter iuf = new InternalUserFilter();
					final ExternalUserFilter euf = new ExternalUserFilter();
					// Both filters search by parameter type 8 for the same key with an order limit
					// of 10, and the results are read with codes 28 and 29.
					iuf.setParameterType((byte)8);
					iuf.setParameter(key);
					iuf.setOrderLimit(10);
					
					euf.setParameterType((byte)8);
					euf.setParameter(key);
					euf.setOrderLimit(10);
					
					final Collection internals = (Collection)ServiceManager
						.instance()
						.readBean((short)28, iuf);
					
					final Collection externals = (Collection)ServiceManager
						.instance()
						.readBean((short)29, euf);
					if (internals.size() > 0 || externals.size() > 0) {
						final Iterator iInternals = internals.iterator();
						final Iterator iExternals = externals.iterator();
						// The array is sized to all results, so the extra "and others" slot always
						// fits. Matches whose id equals this bean's id are skipped, so the user
						// being edited never conflicts with itself.
						final String[] s = new String[internals.size() + externals.size()];
						int k = 0;
						int numberOfUsers = 0;
						while (iInternals.hasNext()) {
							final InternalUserBean iub = (InternalUserBean)iInternals.next();
							if(iub.getId() == getBeanId())
								continue;
							numberOfUsers++;
							// Trace with 10 internal matches: the first 8 are named in s[0] to
							// s[7]. The 9th raises numberOfUsers to 9 and writes "and others" into
							// s[8] without incrementing k, and the external loop is then skipped.
							if(numberOfUsers >= MAX_FILTER_DIMENSION) {
								s[k]="\n" + ResourceManager.getString("andOther");
								break;
							}
							s[k] = "\n" + iub.getFirstname() + " " + iub.getLastname() + " " + iub.getIdentifier();
							k++;
						}
						if(numberOfUsers >= 9) {
							//do nothing
						}
						else {
							while (iExternals.hasNext()) {
								ExternalUserBean eub = (ExternalUserBean)iExternals.next();
								if(eub.getId() == getBeanId())
									continue;
								// External matches are added while fewer than 9 users are named in
								// total, and the next one writes "and others". A mix of both kinds
								// can therefore name up to 9 users.
								if(numberOfUsers < MAX_FILTER_DIMENSION) {
									s[k] = "\n" + eub.getFirstname() + " " + eub.getLastname() + " " + eub.getIdentifier();
									numberOfUsers++;
									k++;
								}
								else {
									s[k] = "\n" + ResourceManager.getString("andOther");
									break;
								}
							}
						}
						// k of 0 means every match was the edited bean itself, so there is no
						// conflict.
						if(k==0)
							return true;
						String tmpText = "";
						// Slots that were never filled stay null and are left out of the message.
						for (int i=0; i<s.length; i++) {
							if (s[i]!=null)
								tmpText = tmpText + s[i];
						}
						final String text1 = ResourceManager.getString(
							"Dialog.question.confirmUserUniqueCreation", 
							new Object[] { tmpText }
						);
						// Under ALERT an answer of 1 rejects the value and any other answer
						// accepts it. MANDATORY always rejects, and any other setting accepts.
						if(ps.getManagmentExtUniqueFiscalCode().equals(ALERT)) {
							final int result = AxsDialogs.dialogYesNo(text1);
							if (result == 1)
								return false;
							return true;
						}
						if(ps.getManagmentExtUniqueFiscalCode().equals(MANDATORY)) {
							AxsDialogs.errorDialog(
								ResourceManager.getString("Dialog.error.userUniqueCreation") + tmpText
							);
							return false;
						}
						return true;
					}
				} 
				catch (RemoteException e) {
					// A communication failure rejects the value after reporting the error.
					GuiLogger.printEx(e);
					AxsDialogs.errorDialog("FormException.problemComunication", e);
					return false; 
				}
			}
		}
		return true;
	}
	
	@Override
	public boolean showMissingOnInvalid() {
		return false;
	}
	
	/**
	 * Every integrity failure throws into the single catch, whether it is a length other than 16,
	 * a character missing from the tables, a format mismatch or a wrong check character; the
	 * setting then decides the outcome. Under DO_NOTHING even an invalid code passes.
	 */
	public boolean checkFiscalCodeIntegrity(String fiscalCode, String managmentExtFiscalCode){
		String cf=fiscalCode.toUpperCase();
		try{
			// Matches 6 letters, 2 digits, a letter, 2 digits, a letter, 3 digits and a letter, 16
			// characters in all, applied to the upper-cased input.
			final String regex = "[a-zA-Z]{6}[0-9]{2}[a-zA-Z][0-9]{2}[a-zA-Z][0-9]{3}[a-zA-Z]";
			int parite = 0;
			char postId=' ';

			if(cf.length()!=16)
				throw new Exception();

			/* table of odd values*/
			Map<String,String> odd = new HashMap<String, String>();
			odd.put("0","1");     odd.put("1","0");     odd.put("2","5");    odd.put("3","7");    odd.put("4","9");
			odd.put("5","13");    odd.put("6","15");     odd.put("7","17");   odd.put("8","19");   odd.put("9","21");
			odd.put("A","1");     odd.put("B","0");     odd.put("C","5");    odd.put("D","7");    odd.put("E","9");
			odd.put("F","13");    odd.put("G","15");     odd.put("H","17");   odd.put("I","19");   odd.put("J","21");
			odd.put("K","2");     odd.put("L","4");     odd.put("M","18");   odd.put("N","20");   odd.put("O","11");
			odd.put("P","3");     odd.put("Q","6");     odd.put("R","8");    odd.put("S","12");   odd.put("T","14");
			odd.put("U","16");    odd.put("V","10");     odd.put("W","22");   odd.put("X","25");   odd.put("Y","24");
			odd.put("Z","23");

			/* table of even values */
			Map<String, String> even = new HashMap<String, String>();
			even.put("0","0");       even.put("1","1");       even.put("2","2");       even.put("3","3");     even.put("4","4");
			even.put("5","5");       even.put("6","6");       even.put("7","7");       even.put("8","8");     even.put("9","9");
			even.put("A","0");       even.put("B","1");       even.put("C","2");       even.put("D","3");     even.put("E","4");
			even.put("F","5");       even.put("G","6");       even.put("H","7");       even.put("I","8");     even.put("J","9");
			even.put("K","10");     even.put("L","11");     even.put("M","12");     even.put("N","13");
			even.put("O","14");     even.put("P","15");     even.put("Q","16");     even.put("R","17");
			even.put("S","18");     even.put("T","19");     even.put("U","20");     even.put("V","21");
			even.put("W","22");     even.put("X","23");     even.put("Y","24");     even.put("Z","25");

			Map<String,String> alphabet = new HashMap<String, String>();
			alphabet.put("0","A");     alphabet.put("1","B");     alphabet.put("2","C");    alphabet.put("3","D");   alphabet.put("4","E");
			alphabet.put("5","F");     alphabet.put("6","G");     alphabet.put("7","H");    alphabet.put("8","I");   alphabet.put("9","J");
			alphabet.put("10","K");    alphabet.put("11","L");    alphabet.put("12","M");   alphabet.put("13","N");  alphabet.put("14","O");
			alphabet.put("15","P");    alphabet.put("16","Q");    alphabet.put("17","R");   alphabet.put("18","S");  alphabet.put("19","T");
			alphabet.put("20","U");    alphabet.put("21","V");    alphabet.put("22","W");   alphabet.put("23","X");  alphabet.put("24","Y");
			alphabet.put("25","Z");

			// For each of the first 15 characters, even zero-based positions (0, 2, ...) add their
			// value from the "odd" table and odd positions add theirs from the "even" table. The
			// sum modulo 26 picks a letter from alphabet, so a sum of 53 gives 53 % 26 = 1, which
			// is "B". A character outside 0-9 and A-Z gets a null lookup, and parseInt then
			// throws, which lands in the catch.
			for(int i=0; i<15; i++) {
				if((i%2) == 1)
					parite += Integer.parseInt(even.get(Character.toString(cf.charAt(i))));
				else 
					parite += Integer.parseInt(odd.get(Character.toString(cf.charAt(i))));
			}
			postId = alphabet.get(parite%26 + "").charAt(0);

			char controller = cf.charAt(15);
			// The format check runs after the sum, so a bad character is caught either by the
			// lookup above or here; both paths reach the same catch.
			if (!Pattern.matches(regex, cf)) throw new Exception();
			// The 16th character must equal the computed letter.
			if (!(controller == postId))throw new Exception();
		}catch(Exception e){
			if(managmentExtFiscalCode.equals(MANDATORY)){
				AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.userFiscalCodeIntegrity"));
				return false;
			}
			if(managmentExtFiscalCode.equals(ALERT)){
				// Under ALERT an answer of 1 rejects the code and any other answer accepts it.
				int answ = AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.question.confirmUserCreationFiscalCode"));
				if (answ == 1)
					return false;
			}
		}
		return true;
	}

	private PlantSettings getPlantSettings(){
		ClientStartup csu = null;
		try {
			// The settings are fetched from the service on every call, and both getTextLimit and
			// checkValidity call this method.
			csu = ServiceManager.instance().loadStartupConfiguration();
		} 
		catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
		return csu.getStartSettings();
	}
}
