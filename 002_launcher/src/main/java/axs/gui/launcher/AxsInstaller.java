package axs.gui.launcher;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.lang.management.ManagementFactory;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.jnlp.BasicService;
import javax.jnlp.DownloadService;
import javax.jnlp.ServiceManager;

/**
 * AxsInstaller.java
 * 
 * The Class for installing the AXS workbench on the disk. 
 *
 *
 */

public class AxsInstaller extends SwingWorker{

	/** The lock file */
	private static final String LOCK_FILE = "install.lock";
	
	/** The log file */
	private static final String LOG_FILE = "install.log";

	/** The log version */
	private static final String LOG_VERSION = "1.12";

	/** The log instance */
	private Log log;

	/** The gui instance */
	private Gui gui;
	
	/** The tab to enter a logical group */
	private String tab = "";

	/** The java web start basic service interface */
	private BasicService bs; 
	
	/** The java web start download service interface */
	private DownloadService ds; 

	/** The code base for the download */
	private URL codeBase;
	
	/** The installation directory */
	private File installDir;
	
	/** The log file stream writer */
	private PrintWriter out;
	
	/** The process id */
	private final String pid;
	
	public AxsInstaller(Log log, Gui gui){
		this.log = log;
		this.gui = gui;
		// The pid is resolved before loadServices so that every later log line can carry it.
		this.pid = findPid();
		loadServices();

		if(Settings.isDebug()){
			setStatusMessage("Debug mode activated.");
		}
	}

	/**
	 * Find the PID of the java process
	 * @return The PID of the JVM
	 */
	private String findPid(){
		try {
		    // The runtime name commonly has the form "pid@host". Without an '@', or on error, a
		    // random tag prefixed "rnd-" is used instead.
		    String pidAtHost = ManagementFactory.getRuntimeMXBean().getName();
		    int at = pidAtHost.indexOf('@');
		    if(at >= 0){
		    	return pidAtHost.substring(0, at);
		    }
		} catch (RuntimeException ex) {
		    //ignore
		}
		return "rnd-" + Integer.toHexString(new Random().nextInt(65546));
	}
	
	/**
	 * Open the log file for writing
	 */
	private void openLogFile(){
		try {
			checkDir(getInstallDir());
			String logFile = getInstallDir().getAbsolutePath() + File.separator + LOG_FILE;
			File f = new File(logFile);
			// The log opens in append mode, so earlier runs are kept. Autoflush writes each line
			// through at once. The pid header separates runs from installers that share the file.
			FileWriter fw = new FileWriter(f, true);
			out = new PrintWriter(fw, true);
			out.println();
			out.println("***** [ " + pid + " ] " + new Date() + " *****");
			setStatusMessage("log version: " + LOG_VERSION);
			logProperty("java.version");
			logProperty("java.vm.version");
			logProperty("java.specification.version");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		
	}
	
	
	/**
	 * This method starts the installation process on a seperate thread
	 * @return the install result
	 */
	public Object construct(){
		// Messages logged before openLogFile, including the constructor's and
		// setSystemProperties', never reach the log file because out is still null.
		setSystemProperties();
		openLogFile();
		if(!Settings.isAllowMultipleInstances() && isRunning()){
			setStatusMessage("Application is already running!");
			return Boolean.FALSE;
		}
		// The boolean is boxed to Boolean, and finished() casts the result back to Boolean.
		boolean closeFrame = lockAndInstall();
		return closeFrame;
	}
	
	/**
	 * Load the packages, lock and call the install method.
	 * @return If the frame should be closed or not.s
	 */
	private boolean lockAndInstall() {
		RandomAccessFile ra = null;
		try {
			boolean closeFrame = false;
			// acquire lock file
			File installDir = getInstallDir();
			checkDir(installDir);
			File lockFile = new File(installDir, LOCK_FILE);
			ra = new RandomAccessFile(lockFile, "rw");
			// tryLock does not block. It returns null when another process holds the lock. Closing
			// ra in the finally block also drops the lock if an exception skips release().
			FileLock lock = ra.getChannel().tryLock();
			if(lock != null){
				setStatusMessage("Lock file acquired");
				setStatusMessage("Starting installation on: " + SysUtils.getOS());
				if(checkAndInstall()){
					// install success
					setStatusMessage("Install success!");
					String executable = Settings.getExecutable();
					closeFrame = launch(executable, Settings.getApplicationParams());
				}else{
					//install fail, perform a clean
					setStatusMessage("Install failed!");
					try{ 
						// Clean removes the whole install directory, including packages installed
						// on earlier runs. Only the log and lock files survive, and the next run
						// reinstalls everything.
						clean();
					}catch(Exception ex){ 
						log.setErrorMessage(ex); 
					}
				}
				lock.release();
				setStatusMessage("Lock file released");
			}else{
				setStatusMessage("Lock file already acquired by a competing installer!");
				// Losing the lock closes this window and leaves the installation to the process
				// that holds it.
				closeFrame = true;
			}
			return closeFrame;
		}catch(IOException e){
			log.setErrorMessage(e);
			return false;
		}finally{
			if(ra != null){
				try{
					ra.close();
				}catch(IOException e){ log. setErrorMessage(e); }
			}
		}
	}


	/**
	 * Operations to perform after the install result
	 */
	public void finished() {
		setStatusMessage("Finished.");
		boolean close = ((Boolean)get()).booleanValue();
		// After this close, any later status messages reach the GUI only.
		if(out != null){
			out.close();
		}
		if(close && !Settings.isDebug()){
			gui.close();
		}
	}

	/**
	 * This is the main install method
	 * @return If the install was successfull or not.
	 */
	private boolean checkAndInstall(){
		setStatusMessage("Check and install required packages");
		try{
			checkDir(getInstallDir());
			
			setStatusMessage("Load packages files");
			String [] packages = Settings.getPackages();
			
			setStatusMessage("Load plugin packages files");
			String [] plugins = getPlugins();
			
			int packagesNumber = packages.length;
			int pluginsNumber = plugins.length;
			int totalPackages = packagesNumber + pluginsNumber;
			
			//init the main progress bar
			gui.setMaxMainProgress(totalPackages);
			
			setStatusMessage("Total packages found: " + totalPackages);
			setStatusMessage("Check and install " + packagesNumber + " packages files");
			int counter = 0;
			//walk the package files
			for(int i = 0; i < packagesNumber; i++){
				String zip = packages[i];
				if(isPackageToInstall(zip)){
					installPackage(zip);
				}
				// The counter also advances for skipped packages, so the main bar always ends at
				// totalPackages.
				gui.setMainProgress(++counter);
			}
			setStatusMessage("Check and install packages files done!");
			
			setStatusMessage("Check and install " + pluginsNumber + " plugin packages files");			
			//walk the plugin files
			for(int i = 0; i < pluginsNumber; i++){
				String jar = plugins[i];
				if(isPluginToInstall(jar)){
					installPlugin(jar);
				}
				gui.setMainProgress(++counter);
			}
			setStatusMessage("Check and install plugin packages files done!");
			
			// An exception from any package stops the loop and returns false, which makes the
			// caller clean the install directory.
			return true;
		}catch(IOException e){
			log.setErrorMessage(e);
			return false;
		} catch (InterruptedException e) {
			log.setErrorMessage(e);
			return false;
		}
	}
	
	/**
	 * Check if a package is to install
	 * @param zip the package file
	 * @return If the package in to install.
	 * @throws IOException
	 */
	private boolean isPackageToInstall(String zip) throws IOException{
		setStatusMessage("Checking package: " + zip);
		String f = Utils.getPropertiesFile(zip);
		boolean res = isToInstall(f, getInstallDir());
		setStatusMessage("Package " + zip + " is" + (res ? " to install." : " updated, skip."));
		return res;
	}	
	
	/**
	 * Check if a plugin package is to install
	 * @param plugin the package file
	 * @return If the package in to install.
	 * @throws IOException
	 */
	private boolean isPluginToInstall(String plugin) throws IOException{
		setStatusMessage("Checking plugin package: " + plugin);
		String f = Utils.getPropertiesFile(Utils.getPluginFile(plugin));
		boolean res = isToInstall(f, getPluginDir());
		setStatusMessage("Plugin package " + plugin + " is" +  (res ? " to install." : " updated, skip."));
		return res;
	}	
	
	private String[] getPlugins(){
		return new String[0];
	}
	
	/**
	 * Delete all the installed files
	 * @throws IOException
	 */
	private void clean() throws IOException{
		setStatusMessage("Performing clean...");
		delete(getInstallDir());
		setStatusMessage("Clean done!");
	}

	/**
	 * Check if the resource is cached
	 * @param plugin the resource name
	 * @return if the file is cached
	 * @throws MalformedURLException
	 */
	private boolean checkPluginCached(String plugin) throws MalformedURLException{
		if(ds == null){
			return false;
		}
		// The leading "/" resolves the name against the host root, not against the code base path.
		// Without a DownloadService the result is always false.
		URL jar = new URL(codeBase, "/" + plugin);
		if(ds.isResourceCached(jar, null)){
			return true;
		}
		return false;
	}	
	
	
	/**
	 * Install a jar package
	 * @param plugin the jar file
	 * @throws IOException
	 */
	private void installPlugin(String plugin) throws IOException{
		if(Utils.isEmptyString(plugin)){
			return;
		}
		setStatusMessage("Install plugin package " + plugin);
		tab();
		boolean go = checkPluginCached(plugin);
		go = true; //no ds!
		try{
			if(!go){
				setStatusMessage("Plugin package " + plugin + " not found in cache, skip");
			}else{
				setStatusMessage("Plugin package " + plugin + " found in cache");
				
				String jar = Utils.getPluginFile(plugin);
				copy(jar, getPluginDir());
				copy(Utils.getPropertiesFile(jar), getPluginDir());
			}
			unTab();
			setStatusMessage("Install package " + plugin + " done!");
		} catch(Exception e){
			setErrorMessage(e);
		}
	}	
	
	/**
	 * Install a package of files
	 * @param zip the zip file name
	 * @throws IOException
	 * @throws InterruptedException
	 */
	private void installPackage(String zip) throws IOException, InterruptedException{
		if(Utils.isEmptyString(zip)){
			return;
		}
		setStatusMessage("Install package " + zip);
		tab();
		// The properties file is copied and kept, and it is what isToInstall compares on the next
		// run. The zip and the script are deleted after use. A resource that is missing only logs
		// a warning.
		copy(zip, getInstallDir()); //copy .zip
		copy(Utils.getPropertiesFile(zip), getInstallDir());	//copy .properties
		copy(Utils.getScriptFile(zip), getInstallDir()); //copy .script
		File zipFile = new File(getInstallDir(), zip);
		String s = Utils.getProperty(Utils.getPropertiesFile(zip), "override");
		// A missing "override" property parses as false. Existing targets are then deleted before
		// extraction, because deleteDest is the negation of override.
		boolean override = Boolean.valueOf(s).booleanValue();
		unzip(zipFile, getInstallDir(), !override);
		delete(zipFile);
		File scriptFile = new File(getInstallDir(), Utils.getScriptFile(zip));
		runScript(scriptFile);
		delete(scriptFile);
		unTab();
		setStatusMessage("Install package " + zip + " done!");
	}

	/**
	 * Check if the application is running. 
	 * @return if there is another running instance of the application
	 */
	private boolean isRunning(){
		return false;
	}

	/**
	 * Get the installation directory
	 * @return the installation directory
	 * @throws IOException 
	 */
	private File getInstallDir() throws IOException{
		// The directory is resolved once and cached. A custom directory is used only on Windows,
		// and only if it exists or can be created. The default directory is not checked here.
		if(installDir == null){
			File candidateDir = null;
			//check custom dir and in case first it
			if(useCustomWindowsInstallDir()){
				candidateDir = new File(Settings.getInstallDir());
				if(!checkDir(candidateDir)){
					candidateDir = null;
				}
			} 
			//No custom install dir, use defaults
			if (candidateDir == null) {
				candidateDir = new File(getDefaultInstallDir());
			}
			installDir = candidateDir;
			setStatusMessage("Install directory is: " + installDir.getAbsolutePath());
		}
		return installDir;
	}

	/**
	 * Check if the custom Windows dir is used or default. 
	 * @return the installation directory
	 */
	private boolean useCustomWindowsInstallDir(){
		if(Settings.getInstallDir() != null && SysUtils.isWindows()){
			return true;
		}
		return false;
	}
	
	/**
	 * Get the default installation directory depending of the OS
	 * @return the default installation directory
	 */
	private String getDefaultInstallDir(){
		String dir = null;
		if(SysUtils.isWindows()){
			dir = SysUtils.getApplicationDataDirectory();
		}
		if(Utils.isEmptyString(dir)){
			dir = System.getProperty("user.home");
		} 
		// Each code base host gets its own directory. For example, host "a.b" under user.home
		// /home/u gives /home/u/AXS/XAtlas/a_b.
		String hostDir = codeBase.getHost().replace('.', '_');
		dir += File.separator + "AXS"+ File.separator + "XAtlas" + File.separator + hostDir;
		return dir;
	}	

	/**
	 * Get the plugin installation directory
	 * @return the default plugin directory
	 */
	private File getPluginDir() throws IOException {
		// The child path is resolved under the install directory even though it starts with a
		// separator.
		return new File(getInstallDir(), "/gui/data"); 
	}
	
	/**
	 * Launch the application 
	 * @param cmd the command line
	 * @param params the command arguments
	 * @return if the command executed successfully 
	 */
	private boolean launch(String cmd, String params){
		try{
			String exe = null;
			String workingDir = null;
			
			setStatusMessage("Performing post-installation operations...");
			// on Unix system set the execution permission.
			if(SysUtils.isLinux()){
				workingDir = new StringBuffer().append(getInstallDir().getAbsoluteFile()).append(File.separator).
								append(cmd).append(File.separator).append("bin").append(File.separator).toString();
				exe =  workingDir + cmd + ".sh";
				// Extracted files are written without the execute bit, so the script has to be
				// made executable before exec.
				Process p = Runtime.getRuntime().exec("chmod 755 " + exe);
				p.waitFor();
			}else if(SysUtils.isWindows()){
				workingDir = new StringBuffer().append(getInstallDir().getAbsoluteFile()).append(File.separator).
							append(cmd).append(File.separator).append("exe").append(File.separator).toString();
				exe =  workingDir + cmd + ".bat";
			}
			
			// Launch the application
			setStatusMessage("Launching: " + exe + " " + params);
			setStatusMessage("Working Dir: " + workingDir);
			// cmd with parameters
			String [] command = null;
			// Parameters are split on whitespace only, so a quoted argument that contains spaces
			// becomes several arguments.
			String [] paramsArray = tokenize(params);
			
			if(paramsArray == null){
				command = new String[]{exe};
			}else{
				command = new String[paramsArray.length + 1];
				System.arraycopy(new String[]{exe}, 0, command, 0, 1);
				System.arraycopy(paramsArray, 0, command, 1, paramsArray.length);
			}
			
			if(paramsArray != null){
				for(int i = 0; i < paramsArray.length; i++){
					setStatusMessage("params["+ i + "]: " + paramsArray[i]);
				}
			}

			Runtime.getRuntime().exec(command, null, new File(workingDir));
			setStatusMessage("Waiting to start application...");
			// The result is true once exec returns, whether or not the application actually
			// started. An interrupted wait also returns true.
			try{
				Thread.sleep(5 * 1000);
				return true;
			}catch(InterruptedException e){
				return true;
			}
		}catch(Exception ex){
			setErrorMessage(ex);
			return false;
		}
	}
	
	/**
	 * Execute a script file
	 * @param script the script file
	 * @throws IOException
	 * @throws InterruptedException
	 */
	private void runScript(File script) throws IOException, InterruptedException{
		if(!script.exists()){
			return;
		}
		String s = script.getAbsolutePath();
		if(SysUtils.isLinux()){
			// The script was written by copy() without an execute bit. It runs in the install
			// directory, and its exit code is not checked.
			Process p = Runtime.getRuntime().exec("chmod 755 " + s);
			p.waitFor();
		}
		setStatusMessage("Executing script " + s);
		Process p = Runtime.getRuntime().exec(new String[]{s}, null, getInstallDir());
		p.waitFor();
	}
	
	/**
	 * Check if a properties file is to install
	 * @param propFile the file name
	 * @param path the path to search
	 * @return If the package is to install
	 * @throws IOException
	 */
	private boolean isToInstall(String propFile, File path) throws IOException{
		boolean res = false;
		tab();
		File f = new File(path, propFile);
		setStatusMessage("Package descriptor is " + f.getAbsolutePath());
		if(!f.exists()){
			setStatusMessage("Package descriptor not found.");
			res = true;
		}else{
			setStatusMessage("Package descriptor found, checking version");
			logProperty("java.class.path");
			String newVersion = Utils.getProperty(propFile, "version");
			String oldVersion = Utils.getProperties(new FileInputStream(f)).getProperty("version");
			// A reinstall happens whenever the two strings differ, so a lower version also
			// triggers it. It also happens when either version is absent. For example, "1.2"
			// against "1.10" reinstalls.
			if(newVersion != null && oldVersion != null){
				res = !(oldVersion.equals(newVersion));
			}else if(newVersion == null || oldVersion == null){
				res = true;
			}
			String nv = (newVersion == null) ? "<not present>" : newVersion;
			String ov = (oldVersion == null) ? "<not present>" : oldVersion;
			setStatusMessage("Latest version: " + nv + ", installed version: " +  ov);
		}
		unTab();
		return res;
	}
	
	/**
	 * Delete a file or a directory
	 * @param f the file
	 */
	private void delete(File f){
		if(f == null){
			return;
		}
		if(!f.exists()){
			return;
		}
		//in any case, do not delete the log and the lock file
		if(f.getName().equals(LOG_FILE) ||
				f.getName().equals(LOCK_FILE)){
			return;
		}
		if(f.isDirectory()){
			setStatusMessage("Delete directory " + f);
			tab();
			File [] files = f.listFiles();
			for(int i = 0; i < files.length; i++){
				delete(files[i]);
			}
			setStatusMessage("Delete " + f);
			f.delete();
			unTab();
		}else{
			setStatusMessage("Delete " + f);
			f.delete();
		}
	}
	
	/**
	 * Extract a zip file
	 * @param archive the zip file
	 * @param destDir the extraction path
	 * @param deleteDest if delete existing extracted files or not
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private void unzip(File archive, File destDir, boolean deleteDest) throws FileNotFoundException, IOException{
		if(!archive.exists()){
			return ;
		}
		setStatusMessage("Extract " + archive + " to " + destDir.getAbsoluteFile() + " (delete destination = " + deleteDest +")");
		tab();
		gui.resetProgress();
		checkDir(destDir);
		final int buffer = 2048;
		  
		ArrayList list= new ArrayList();
		ZipFile zipFile = new ZipFile(archive);
	    //gather all the entries
		Enumeration entries = zipFile.entries();
		// This first pass resolves every entry before anything is written, so an entry outside
		// destDir throws before any extraction. Targets of entries listed earlier may already have
		// been deleted by then.
		while(entries.hasMoreElements()) {
			ZipEntry entry = (ZipEntry) entries.nextElement();
			list.add(entry.getName());
			File f = entryFile(destDir, entry.getName());
			if(f.exists()){
				// Deleting a directory target removes files the archive does not contain. File
				// targets would be overwritten by FileOutputStream anyway.
				if(deleteDest){
					delete(f);
				}
			}
		}
		//order them alpabetically
		Collections.sort(list);
		//walk and extract
		gui.setMaxProgress(list.size());
		int counter = 0;
		Iterator iter = list.iterator();
		while(iter.hasNext()){
			ZipEntry entry = zipFile.getEntry((String)iter.next());
			File f = entryFile(destDir, entry.getName());
			if (!entry.isDirectory()) {
				setStatusMessage("Extracting: " + entry + " (" + entry.getSize() + " bytes)");
				InputStream is = zipFile.getInputStream(entry);
				f.getParentFile().mkdirs();
				OutputStream os = new FileOutputStream(f);
				byte data[] = new byte[buffer];
				BufferedOutputStream buf = new BufferedOutputStream(os, buffer);
				int count;
				while ((count = is.read(data, 0, buffer)) != -1) {
					buf.write(data, 0, count);
				}
				buf.flush();
				buf.close();
				os.close();
				is.close();
			}
			else {
				if(f.mkdirs()){
					setStatusMessage("Creating directory: " + entry);
				}
			}
			gui.setProgress(counter++);
		}
		gui.setProgress(list.size());
		zipFile.close();
		unTab();
	}
	
	/**
	 * Resolve a zip entry name against the extraction path
	 * @param destDir the extraction path
	 * @param name the entry name
	 * @return the file for the entry
	 * @throws IOException if the entry resolves outside the extraction path
	 */
	private File entryFile(File destDir, String name) throws IOException{
		// Both paths are canonical, so ".." segments and symbolic links are resolved before the
		// check. For example, with destDir /opt/axs, the entry "../x" resolves to /opt/x and is
		// rejected. The entry "." equals the base and is accepted.
		File f = new File(destDir, name);
		String base = destDir.getCanonicalPath();
		String path = f.getCanonicalPath();
		// The separator is appended so that a sibling such as /opt/axs2 does not pass for base
		// /opt/axs. A base that already ends with one, like a filesystem root, is left as it is.
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		if(!path.equals(base) && !path.startsWith(prefix)){
			throw new IOException("Zip entry outside of the destination directory: " + name);
		}
		return f;
	}
	

	private void loadServices(){
		codeBase = null;
		try{
			// Throwable is caught because outside Java Web Start the javax.jnlp classes or
			// services may be missing. If either lookup fails, codeBase stays null and the local
			// fallback is used.
			bs = (BasicService) ServiceManager.lookup("javax.jnlp.BasicService");
			ds = (DownloadService) ServiceManager.lookup("javax.jnlp.DownloadService");
			codeBase = bs.getCodeBase();
		}catch(Throwable e){ 
			// not running under Java Web Start, fall back to the local code base
		}
		if(codeBase == null){
			try {
				codeBase = new URL("http", "127.0.0.1", 8080, "/");
			} catch (MalformedURLException e) {
				setErrorMessage(e);
			}
		}
	}

	
	static String[] tokenize(String s){
		LinkedList l = new LinkedList();
		// The result is null for empty input, not an empty array, and launch() checks for that.
		if(Utils.isEmptyString(s)){
			return null;
		}
		StringTokenizer st = new StringTokenizer(s);
		while(st.hasMoreTokens()){
			l.add(st.nextToken());
		}
		
		return (String[])l.toArray(new String[l.size()]);
	}
	
	/**
	 * The result is false only when the directory is missing and cannot be created. Only
	 * getInstallDir acts on it.
	 */
	private boolean checkDir(File dir){
		if(dir.exists() && dir.isDirectory()){
			setStatusMessage("Directory " + dir.getAbsolutePath() + " is OK to install.");
			return true;
		}
		boolean created = dir.mkdirs();
		if(created){
			setStatusMessage("Created directory " + dir.getAbsoluteFile());
		}else{
			setStatusMessage("Unable to create directory " + dir.getAbsoluteFile());
		}
		return created;
	}
	
	
	/** The reference to the launcher. */
	static Class launcherClass;
	
	/**
	 * From a resource, copy data to a remote location
	 * @param fileName the name of the file to copy
	 * @param destinationDir the destination dir
	 * @throws IOException 
	 */
	private void copy(String fileName, File destinationDir) throws IOException{
		Class c = launcherClass;
		if(c == null){
			try{
				c = Class.forName("axs.gui.launcher.Launcher");
			}catch(ClassNotFoundException e){
				throw new NoClassDefFoundError(e.getMessage()); 
			}
			launcherClass = c;
		}
		// Resources are looked up through the Launcher class loader, and the class is cached in
		// launcherClass after the first lookup. An existing destination file is overwritten.
		InputStream in = c.getClassLoader().getResourceAsStream(fileName);
		if(in == null){
			setStatusMessage("Warning, file " + fileName + " not found");
			return;
		}
		setStatusMessage("Copy file " + fileName + " to " +  destinationDir.getAbsoluteFile());
		//check if the dest directory exists
		checkDir(destinationDir);
		File destination = new File(destinationDir, fileName);
		FileOutputStream fos = new FileOutputStream(destination);
		byte buf[] = new byte[10000];
		while(true){
			int read = in.read(buf);
			if(read <= 0){
				break;
			}
			fos.write(buf, 0, read);
		}
		fos.flush();
		fos.close();
		in.close();
		setStatusMessage("Copy file " + fileName + " done");
	}
	
	private void tab(){
		tab += "...";
	}
	
	private void unTab(){
		// Indentation never goes below empty, so an unmatched unTab does nothing.
		if(tab.length() >= 3){
			tab = tab.substring(0, tab.length() - 3);
		}
	}
	
	private void setStatusMessage(String message){
		logStatusMessage(message, false);
	}
	
	/**
	 * With onlyFile true, the GUI is skipped but the line is still written to the log file.
	 */
	public void logStatusMessage(String message, boolean onlyFile){
		if(log != null){
			if(!onlyFile){
				log.setStatusMessage(tab + message);
			}
		}
		if(out != null){
			Date now = new Date(System.currentTimeMillis());
			out.println("[" + now.toString() + "][ " + pid + " ] " + tab + message);
		}
	}
	
	private void setErrorMessage(Exception ex){
		if(log != null){
			log.setErrorMessage(ex);
		}
		if(out != null){
			StringWriter writer = new StringWriter();
			writer.write("[" + pid + "] ");
			ex.printStackTrace(new PrintWriter(writer, true));
			out.println(writer.toString());
		}
	}
	
	private void logProperty(String property){
		setStatusMessage("Properties " + property + "= " + System.getProperty(property));
	}
	
	private void setSystemProperties(){
		// The parser factory is set only when the specification version is not 1.4, and the
		// setting applies to the whole JVM.
		if("1.4".equalsIgnoreCase(System.getProperty("java.specification.version"))){
			setStatusMessage("java 1.4");
		}else{
			System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");
		}
	}
	
}
