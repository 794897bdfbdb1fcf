/*
 * Holds a session callback, a PendingIntent callback or both, and gives tokens value equality over
 * them. The constructor demands at least one of the two. equals and hashCode both prefer the
 * callback and fall back to the session's binder, so equal tokens always hash alike.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;

public final class AuthTabSessionToken {
   public final PendingIntent callback;
   public final SessionCallback session;

   /**
    * When both arguments are null the error helper runs and the following throw null raises a
    * NullPointerException, so construction never completes for that case.
    */
   public AuthTabSessionToken(SessionCallback session, PendingIntent callback) {
      if (session == null && callback == null) {
         VariantDispatcher.throwIllegalStateMessage("AuthTabSessionToken must have either a session id or a callback (or both).");
         throw null;
      }
      this.session = session;
      this.callback = callback;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof AuthTabSessionToken) {
         AuthTabSessionToken token = (AuthTabSessionToken)other;
         PendingIntent otherCallback = token.callback;
         PendingIntent ownCallback = this.callback;
         // A token with a callback never equals one without. When both have callbacks, only the
         // callbacks are compared and the sessions are ignored.
         if ((ownCallback == null) == (otherCallback == null)) {
            if (ownCallback != null) {
               return ownCallback.equals(otherCallback);
            }

            // Neither token has a callback here, so the session binders decide; two different
            // IInterface wrappers over one binder count as equal.
            IInterface ownSession = this.session;
            if (ownSession != null) {
               IBinder binder = ownSession.asBinder();
               IInterface otherSession = token.session;
               if (otherSession != null) {
                  return binder.equals(otherSession.asBinder());
               }
               VariantDispatcher.throwIllegalStateMessage("AuthTabSessionToken must have valid binder or pending session");
               return false;
            }
            VariantDispatcher.throwIllegalStateMessage("AuthTabSessionToken must have valid binder or pending session");
            return false;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Mirrors equals: the callback's hash when present, otherwise the session binder's hash.
      PendingIntent ownCallback = this.callback;
      if (ownCallback != null) {
         return ownCallback.hashCode();
      } else {
         IInterface ownSession = this.session;
         if (ownSession != null) {
            return ownSession.asBinder().hashCode();
         } else {
            VariantDispatcher.throwIllegalStateMessage("AuthTabSessionToken must have valid binder or pending session");
            return 0;
         }
      }
   }
}
