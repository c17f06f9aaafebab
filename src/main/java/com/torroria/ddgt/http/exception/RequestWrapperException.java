package com.torroria.ddgt.http.exception;

public class RequestWrapperException extends Throwable {
  private String mAction;

   public RequestWrapperException(String action){
      mAction=action;
   }


   @Override
   public String toString() {
      // Produces "Name's method : action : message", "Name: message" when there is no action,
      // "Name's method : action" when there is no message, or only the class name when there is neither.
      String className= getClass().getName();
      String message=getLocalizedMessage();
      return message!=null?(mAction!=null?className+"'s method : "+mAction+" : "+message:className+": "+message):(mAction!=null?className+"'s method : "+mAction:className);
   }
}
