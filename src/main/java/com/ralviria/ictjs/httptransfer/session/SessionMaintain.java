/*
 * Keeps one shared in-memory map from telephone number to session id. Each id is a yyyyMMddHHmmss
 * creation stamp, a bar, then the telephone. create issues or replaces the id for a phone.
 * hasLogin accepts an id only if it is among the stored values and younger than GAPTIME.
 * releaseSession drops a phone's id.
 */
package com.ralviria.ictjs.httptransfer.session;

import com.ralviria.ictjs.httptransfer.utils.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 维护session，单例模式
 */
public class SessionMaintain implements SessionCheckService {

	 private static SessionMaintain terminalSession = new SessionMaintain();
	 private ConcurrentHashMap<String, String> sessionContainer = new ConcurrentHashMap<String, String>();
	 
	 /**
	  * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
	  */
	 private ThreadLocal<SimpleDateFormat> dFormat = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyyMMddHHmmss"));

	 private final int IS_LOGIN = 0;
	 private final int NO_LOGIN = 1;
	 private final int TIME_OUT = 2;
	 private final int ERROR = 3;
	
	/**
	 * Session lifetime in milliseconds: the configured hours times 3,600,000, so a setting of 2
	 * gives 7,200,000.
	 */
	private static long GAPTIME = Constants.SESSIONTIMEOUT_PROPERTIES*3600L*1000L;
  
    	//判断是否登陆
     public  int  hasLogin(String sessionId){
   	  try {
   		if(sessionId==null||"".equals(sessionId)){
   			return NO_LOGIN;
   		}
			// Calling create again for the same phone replaces the stored value, so an older id
			// for that phone stops matching here.
			if(!sessionContainer.values().contains(sessionId)){
			  return NO_LOGIN;
		    }else{
		    	  if ((new Date()).getTime() - dFormat.get().parse(sessionId.split("\\|")[0]).getTime() < GAPTIME){
		    		  return IS_LOGIN;
		    	  }
		    	  else{
		    		  //超时，释放session
		    		  sessionContainer.remove(sessionId.split("\\|")[1]);
		    		  return TIME_OUT;
		    	  }
		    }
		} catch (ParseException e) {
			return ERROR;
		}
    }
    @Override
    public boolean checkSession(String sessionId) {
    	return hasLogin(sessionId) == IS_LOGIN;
    }
    //创建session 
 	public String create(String telephone){
    	  sessionContainer.put(telephone, dFormat.get().format(new Date())+"|"+telephone);
    	  return 	sessionContainer.get(telephone); 
    } 
    //释放session
    public String releaseSession(String telephone) {
		// Returns the removed session id, or null if the phone had none.
		return sessionContainer.remove(telephone);
		

	}
    

   private SessionMaintain() {
	  
		
	}
   public static SessionMaintain getInstance(){
	  return terminalSession;
   }
    public static void main(String[] args) {
    	
	}
    
}
