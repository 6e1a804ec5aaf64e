package com.torteren.number.tracker.mobile.locator.callerid.dialer;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telecom.Call;
import android.telecom.DisconnectCause;

import androidx.annotation.RequiresApi;

import com.AnalyticsHelper;
import com.CallUtils;
import com.CallerInfoUtils;
import com.PreferencesStore;
import com.StringUtils;
import com.ej1;
import com.gj1;
import com.gk1;
import com.hi1;
import com.j01;
import com.ki1;
import com.li1;
import com.nj1;
import com.pl1;
import com.ui1;
import com.vi1;
import com.torteren.number.tracker.mobile.locator.callerid.bean.MissedCallBean;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockLogEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockerEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.CallLogEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * Screens ringing calls against the blocker table and opens the dialer for all other calls.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class InCallService extends android.telecom.InCallService
{
	/**
	 * Missed-call counts per caller, shared by every instance. onCallRemoved adds to them, and a
	 * blocked call from the same number clears its entry.
	 */
	public static final HashMap<MissedCallBean, Integer> missedCallCounts = new HashMap<>();
	
	/**
	 * Asks OnCallService to close the incoming-call UI. If the service cannot start, this is
	 * ignored.
	 */
	public static void sendCloseIncomingCall(Context context)
	{
		Intent intent = new Intent(context, OnCallService.class);
		intent.putExtra("ON call extra", "close incoming call");
		try
		{
			context.startService(intent);
		}
		catch (Exception ignored)
		{
		}
	}
	
	public vi1 disposable      = null;
	public final ui1   disposables    = new ui1();
	
	@Override
	public void onCallAdded(Call call)
	{
		super.onCallAdded(call);
		// Only one active call is kept; a call that arrives during an active one is disconnected
		// at once.
		if (CallUtils.activeCall != null && CallUtils.activeCall.getState() == Call.STATE_ACTIVE)
		{
			call.disconnect();
			return;
		}
		CallUtils.activeCall = call;
		CallUtils.inCallService = InCallService.this;
		if (call.getState() == Call.STATE_RINGING)
		{
			// blocked numbers are disconnected and logged, other calls emit a value that opens the dialer
			li1<Object> source = new li1<Object>()
			{
				@Override
				public void a(ki1<Object> emitter) throws Throwable
				{
					String callerNumber = CallUtils.getCallerNumber();
					BlockerEntity blocker = AppDatabase.getDatabase(getApplicationContext()).getBlockerDao().findByPhoneNumber(callerNumber);
					// A blocked caller never emits, so the dialer stays closed. Any pending
					// missed-call entry is dropped, the call is disconnected, and the call is
					// logged.
					if (blocker != null)
					{
						Iterator<MissedCallBean> iterator = missedCallCounts.keySet().iterator();
						MissedCallBean missedCallBean = null;
						String contactName = MissedCallService.contactName;
						while (iterator.hasNext())
						{
							MissedCallBean bean = iterator.next();
							if (bean.getPhoneNumber().equals(callerNumber))
							{
								missedCallBean = bean;
								break;
							}
						}
						missedCallCounts.remove(missedCallBean);
						
						call.disconnect();
						PreferencesStore pref = PreferencesStore.getInstance(getApplicationContext());
						hi1<String> country_code = pref.getDefaultCountry();
						disposable = country_code.c(pl1.c_3)
								.h(pref.getDefaultCountryAbbreviation().c(pl1.c_3), new ej1()
								{
									@Override
									public Object a(Object first, Object second) throws Throwable
									{
										String country_code = (String) first;
										String abbreviation = (String) second;
										String fullNumber = callerNumber;
										// A number without a leading + gets the stored
										// default-country abbreviation in front before the
										// location lookup.
										if (!callerNumber.startsWith("+"))
										{
											fullNumber = StringUtils.createBuilder(abbreviation).append(callerNumber).toString();
										}
										String location = CallerInfoUtils.getLocation(getApplicationContext(), fullNumber, country_code);
										// The "yyyy-MM-dd HH:mm" result is split at the space into
										// a date part and an HH:mm part. If there are fewer than
										// two parts, both stay empty.
										DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
										String[] block_details_date_split = formatter.format(new Date(System.currentTimeMillis())).split(" ");
										String date = "";
										String time = "";
										if (block_details_date_split.length > 1)
										{
											date = block_details_date_split[0];
											time = block_details_date_split[1];
										}
										AppDatabase.getDatabase(getApplicationContext()).getBlockLogDao()
												.insert(new BlockLogEntity(blocker.name, blocker.phoneNumber, location, date, time));
										
										DateFormat callLogFormatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
										// The call-log row stores type 6 for this blocked call.
										CallLogEntity callLogEntity = new CallLogEntity(blocker.name, blocker.phoneNumber, 6, callLogFormatDate.format(new Date()));
										AppDatabase.getDatabase(getApplicationContext()).getCallLogDao()
												.insert(callLogEntity);
										try
										{
											stopSelf();
										}
										catch (Exception ignored)
										{
										}
										// After both log rows are written, this chain disposes of
										// its own subscription.
										if (disposable != null)
										{
											disposable.dispose();
										}
										return "";
									}
								}).g(pl1.c_3)
	                            .d(nj1.c, nj1.d, nj1.b);
						
						return;
					}
					((gk1.a) emitter).c(1);
				}
			};
			
			// Each emitted value opens DialerActivity and starts OnCallService in incoming-call
			// mode. The subscription joins disposables so onDestroy cancels it.
			vi1 subscription = new gk1<>(source)
					.g(pl1.c_3)
					.c(j01.a())
					.e(new gj1<Object>()
					{
						@Override
						public void accept(Object o) throws Throwable
						{
							Intent activityIntent = new Intent(InCallService.this, DialerActivity.class);
							activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
							try
							{
								startActivity(activityIntent);
							}
							catch (Exception ignored)
							{
							}
							Intent serviceIntent = new Intent(InCallService.this, OnCallService.class);
							serviceIntent.putExtra("ON call extra", "incoming call");
							startService(serviceIntent);
						}
					}, nj1.d, nj1.b);
			
			disposables.b(subscription);
			return;
		}
		
		// launch DialerActivity
		Intent intent = new Intent(this, DialerActivity.class);
		// Calls that are not ringing open the dialer with call_in set.
		intent.putExtra("call_in", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		startActivity(intent);
		
		// Only calls still connecting show the dialing notification.
		if (call.getState() == Call.STATE_CONNECTING)
		{
			AnalyticsHelper.logEventWithLabel("notification_display", "dialing");
			Intent serviceIntent = new Intent(this, OnCallService.class);
			serviceIntent.putExtra("ON call extra", "dialing");
			startService(serviceIntent);
		}
	}
	
	@Override
	public void onCallRemoved(Call call)
	{
		super.onCallRemoved(call);
		// Only missed calls are counted. A caller with no entry starts at 1, and a matching entry
		// goes up by 1.
		if (call.getDetails().getDisconnectCause().getCode() == DisconnectCause.MISSED)
		{
			MissedCallBean missedCallBean = new MissedCallBean(MissedCallService.contactName, CallUtils.getCallerNumber());
			HashMap<MissedCallBean, Integer> missedCallCounts = InCallService.missedCallCounts;
			if (missedCallCounts.get(missedCallBean) != null)
			{
				missedCallCounts.put(missedCallBean, missedCallCounts.get(missedCallBean) + 1);
			}
			else
			{
				missedCallCounts.put(missedCallBean, 1);
			}
			try
			{
			   startService(new Intent(this, MissedCallService.class));
			}
			catch (Exception ignored)
			{
			
			}
		}
		// Runs for every removed call, missed or not, so the incoming-call UI always closes.
		InCallService.sendCloseIncomingCall(this);
	}
	
	@Override
	public void onDestroy()
	{
		// Cancels pending screening and dialer subscriptions before the service ends.
		disposables.dispose();
		super.onDestroy();
	}
	
}
