/*
 * Runs an owner's pending sync: it calls the client's zzay, reposts itself through zzaB when on
 * the main thread, and otherwise clears the owner's scheduled time and executes only if a time was
 * set.
 */
package com;

public final class PendingSyncRunnable implements Runnable {
   public final SyncOwner owner;
   public final ApiClient client;

   public PendingSyncRunnable(SyncOwner owner, ApiClient client) {
      this.owner = owner;
      this.client = client;
   }

   @Override
   public final void run() {
      this.client.zzay();
      if (ThreadChecker.isMainThread()) {
         this.client.zzaB().post(this);
      } else {
         // Because the flag is read and reset before execute, a later run with no new schedule
         // does nothing.
         boolean pending = this.owner.scheduledTime != 0L;
         this.owner.scheduledTime = 0L;
         if (pending) {
            this.owner.execute();
         }

      }
   }
}
