/*
 * Forwards event ids to a static onEvent(Context, String) method of a class looked up by name when
 * this class is initialized. Because the target is reached only by reflection, this code has no
 * compile-time reference to it. If the class is missing, each event is logged as failed and
 * dropped.
 */
package net.velrotia.wenda;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Umeng
{

   public static final String wenda_question_my = "wenda_question_my";

   public static final String wenda_question_hot = "wenda_question_hot";

   public static final String wenda_question_answer = "wenda_question_answer";

   public static final String wenda_question_reward = "wenda_question_reward";

   public static final String wenda_question_topic = "wenda_question_topic";

   public static final String wenda_question_vehicle = "wenda_question_vehicle";

   public static final String wenda_question_create = "wenda_question_create";


   /**
    * Stays null when the class lookup fails; onEvent checks this before any reflection.
    */
   static Class<?> umeng;

   static
   {
      try
      {
         umeng = Class.forName("net.velrotia.supplier.application.Umeng");
      }
      catch (ClassNotFoundException e)
      {
         e.printStackTrace();
      }
   }

   public static void onEvent(Context context, String eventId)
   {

      if (umeng == null)
      {
         Log.e("Umeng", "send event failed,because umeng instance is null, eventId =" + eventId);
         return;
      }

      try
      {
         // Looked up on every call; getDeclaredMethod finds only a method declared directly on
         // that class, not an inherited one.
         Method method = umeng.getDeclaredMethod("onEvent", new Class[]
         {
               Context.class, String.class
         });

         // The lookup and call exceptions caught below are printed and swallowed, so a failed
         // event does not reach the caller.
         method.invoke(umeng, new Object[]
         {
               context, eventId
         });

      }
      catch (NoSuchMethodException e)
      {
         e.printStackTrace();
      }
      catch (InvocationTargetException e)
      {
         e.printStackTrace();
      }
      catch (IllegalAccessException e)
      {
         e.printStackTrace();
      }
   }
}
