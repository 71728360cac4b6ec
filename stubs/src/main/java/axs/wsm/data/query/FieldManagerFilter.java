// Stand-in for axs.wsm.data.query.FieldManagerFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FieldManagerFilter extends DeviceFilter {

	private static final long serialVersionUID = 1L;

	private short apb;
	private String bootLoader;
	private String fileSystem;
	private String fsVersion;
	private String ipAddress;
	private String kernelVersion;
	private String MAC;
	private String systemino;

	public FieldManagerFilter() {
		super((short) 63);
	}

	public short getApb() {
		return apb;
	}

	public void setApb(short apb) {
		this.apb = apb;
	}

	public String getBootLoader() {
		return bootLoader;
	}

	public void setBootLoader(String bootLoader) {
		this.bootLoader = bootLoader;
	}

	public String getFileSystem() {
		return fileSystem;
	}

	public void setFileSystem(String fileSystem) {
		this.fileSystem = fileSystem;
	}

	public String getFsVersion() {
		return fsVersion;
	}

	public void setFsVersion(String fsVersion) {
		this.fsVersion = fsVersion;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getKernelVersion() {
		return kernelVersion;
	}

	public void setKernelVersion(String kernelVersion) {
		this.kernelVersion = kernelVersion;
	}

	public String getMAC() {
		return MAC;
	}

	public void setMAC(String MAC) {
		this.MAC = MAC;
	}

	public String getSystemino() {
		return systemino;
	}

	public void setSystemino(String systemino) {
		this.systemino = systemino;
	}
}
