package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.inmobi.ads.InMobiInterstitial;
import com.ironsource.mediationsdk.IronSource;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.MyTargetActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Which networks the app has, their providers and adapters.
@RunWith(RobolectricTestRunner.class)
public class NetworksTest {
    private final AdRequest request = new SdkFacade(RuntimeEnvironment.getApplication(), null, null);

    @Test
    public void detectionFindsTheProvidersOfTheSdksTheAppHasAndNoneForOthers() {
        assertEquals(Arrays.asList("Flurry", "Fyber", "HyBid", "InMobi", "ironSource", "maio", "myTarget", "Snap",
                "Tapjoy", "Verizon"), ComponentRegistry.getKeys());
        for (String key : ComponentRegistry.getKeys()) {
            assertTrue(key, ComponentRegistry.isAvailable(key));
            InfoProvider provider = ComponentRegistry.getAvailable(key).get(0);
            assertEquals(provider.getName(), provider.getSdkClass().getName());
        }
        assertFalse(ComponentRegistry.isAvailable("AdColony"));
        assertTrue(ComponentRegistry.getAvailable("AdColony").isEmpty());
    }

    @Test
    public void eachProviderGivesItsConnectorSpecAndAnAdapterForItsNetwork() {
        for (String key : ComponentRegistry.getKeys()) {
            InfoProvider provider = ComponentRegistry.getAvailable(key).get(0);
            assertEquals("connectors/" + key, provider.getConfig().getPath());
            assertEquals("1.0", provider.getConfig().getVersion());
            BaseAdapter adapter = provider.createAdapter(request);
            assertEquals(key, adapter.getId());
            assertSame(request, adapter.getRequest());
        }
    }

    @Test
    public void myTargetsAdapterResolvesItsAliasesAndReadsTheSdkVersion() {
        BaseAdapter adapter = new MyTargetNetworkInfo().createAdapter(request);
        assertEquals(RewardedAd.RewardedAdListener.class, adapter.resolveClass("RewardedAdListener"));
        assertEquals(MyTargetActivity.class, adapter.resolveClass("com.my.target.common.MyTargetActivity"));
        assertNull(adapter.resolveClass("Banner"));
        assertEquals("5.20.1", adapter.getSdkVersion());
    }

    // A connector's script calls its adapter's functions and uses the network's class with the toolbox.
    @Test
    public void aScriptCallsTheAdaptersFunctions() throws Exception {
        BaseAdapter adapter = new MyTargetNetworkInfo().createAdapter(request);
        adapter.start();
        ScriptContext ctx = new ScriptContext(null, null, adapter, new ScopeChain(new NetworkConfig("net", "main", ScriptEvaluationTest.json(
                "{'functions': {'run': {'params': ['reward'], 'body': [[{'call': 'setSdkVersion', 'args': ['5.21']},"
                + " {'call': 'callMethod', 'args': [{'call': 'getClass', 'args': ['MyTargetVersion']}, '\\\\d+(\\\\.\\\\d+)+']},"
                + " {'call': 'getRewardType', 'args': [{'var': 'reward'}]}]]}}}")), null));

        assertEquals(Arrays.asList("5.21", "5.20.1", "coins"), ctx.call("run", Arrays.<Object>asList(new Reward("coins")), null));
        assertEquals("5.21", adapter.getPackageName());
    }

    // The variant follows the classes the network's SDK has: InMobi's listener is there, ironSource's check finds none.
    @Test
    public void theAdapterVariantFollowsTheSdksClasses() {
        BaseAdapter inMobi = new InMobiNetworkInfo().createAdapter(request);
        assertEquals(InMobiAdapter.InMobiListenerAdapter.class, inMobi.getClass());
        assertEquals(InMobiInterstitial.InterstitialAdListener2.class, inMobi.resolveClass("InterstitialAdListener2"));

        BaseAdapter ironSource = new IronSourceInfoProvider().createAdapter(request);
        assertEquals(ClassRequests.ClassMissRequest.class, ironSource.getClass());
        assertEquals(IronSource.class, ironSource.resolveClass("IronSource"));
    }
}
