/*
 * Turns a Custom Tabs service binding into a session handed to subclasses. setApplicationContext
 * must be called before the connection is made. onServiceConnected then converts the IBinder into
 * an ICustomTabsService, using the in-process implementation when one exists and a proxy
 * otherwise. It builds a TabsSession from that service, the component name and the stored context,
 * and passes it to onCustomTabsServiceConnected.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class TabsServiceConnection implements ServiceConnection {
   private Context mApplicationContext;

   public Context getApplicationContext() {
      return this.mApplicationContext;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder service)  {
      if (this.mApplicationContext != null) {
         int code = TabsConstants.code;
         ICustomTabsService tabsService;
         // A null binder gives a null service, which is still wrapped in a session and passed on.
         if (service == null) {
            tabsService = null;
         } else {
            IInterface local = service.queryLocalInterface(ICustomTabsService.DESCRIPTOR);
            if (local != null && local instanceof ICustomTabsService) {
               tabsService = (ICustomTabsService)local;
            } else {
               // No local implementation: talk to the remote binder through a proxy
               ProxyCustomTabsService proxy = new ProxyCustomTabsService();
               proxy.remote = service;
               tabsService = proxy;
            }
         }

         Context context = this.mApplicationContext;
         this.onCustomTabsServiceConnected(name, new TabsSession(tabsService, name, context));
      } else {
         VariantDispatcher.throwIllegalStateMessage(
            "Custom Tabs Service connected before an applicationcontext has been provided."
         );
      }
   }

   public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);

   public void setApplicationContext(Context context) {
      this.mApplicationContext = context;
   }
}
