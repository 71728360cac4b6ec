package axs.spectiva.camera.controls;

import java.util.Date;

/**
 * Classe che mantiene i dati su una telecamera
 */
public class VcrCamera {
	
	/**
	 * Preset
	 */
	public static final byte TYPE_PRESET=0;
	/**
	 * Tour
	 */
	public static final byte TYPE_TOUR=1;
	  
	public static final String[]TYPE_NAMES={"PRESET","TOUR"};
	
	private short address;
	private byte type;
	private int value;
	private long timestamp;
	
	public VcrCamera(short cameraAddress){
	  this(cameraAddress,TYPE_PRESET,0);
	}
	
	public VcrCamera(short cameraAddress,byte type,int value){
	  address=cameraAddress;
	  this.type=type;
	  this.value=value;
	}
	
  public VcrCamera(short cameraAddress,long timestamp){
    address=cameraAddress;
    this.timestamp=timestamp;
  }  
	
	/**
	 * 
	 * @return indirizzo della telecamera
	 */
	public short getCameraAddress() {
		return address;
	}
	/**
	 * @return tipo di telecamera
	 * @see #TYPE_PRESET
	 * @see #TYPE_TOUR
	 */
	public int getType() {
		return type;
	}
	/**
	 * 
	 * @return valore della telecamera 
	 * e cioè il numero di preset o di tour
	 */
	public int getValue() {
		return value;
	}

  /**
   * @return Returns the timestamp.
   */
  public long getTimestamp() {
    return timestamp;
  }
  
  /**
   * 
   * @return indirizzo interno della telecamera (indirizzo - 1)
   */
  public short getCameraInternalAddress(){
    return (short)(address-1);
  }

  /**
   * 
   * @return valore interno della telecamera (valore - 1)
   * e cioè il numero di preset o di tour
   */
  public int getInternalValue(){
    return value-1;
  }
  
  
  private String getTypeString(){
    if(getType()<0 || getType()>=TYPE_NAMES.length)
      return "UNKNOWN";
    return TYPE_NAMES[getType()];
  }
  
  
	public String toString(){
    return 
    new StringBuffer("[").append("cameraAddress=").append(address).append("(").append("internalAddress=").append(getCameraInternalAddress()).append(")") 
    .append( ",timestamp=").append(new Date(getTimestamp()))
	    .append( ",type=").append(getType()).append("[").append(getTypeString()).append("]") 
	    .append( ",value=").append(value).append("(").append("internalValue=").append(getInternalValue()).append(")").append("]").toString();
	  }
	
	
}
