/*
 * Checks on a fresh Robolectric app that both SQLite adapters open and give back what they store:
 * EzmcAdapter returns an inserted profile's mobile as the registration number, and
 * ElecionMasterAdepter lists village names by block code.
 */
package com.melrivex.abhinav.mypanchyat;

import com.melrivex.abhinav.mypanchyat.activities.UserProfile;
import com.melrivex.abhinav.mypanchyat.beans.VillagesBeans;
import com.melrivex.abhinav.mypanchyat.database.ElecionMasterAdepter;
import com.melrivex.abhinav.mypanchyat.database.EzmcAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The data layer every job rests on: both databases open on a fresh app and give back what they store. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Test
    public void storesAndReadsBackThroughTheMergedAdapter() throws Exception {
        EzmcAdapter ezmcAdapter = new EzmcAdapter(RuntimeEnvironment.getApplication());
        UserProfile profile = new UserProfile();
        profile.setMobileNo("9876500099");
        profile.setFirstName("Asha");
        ezmcAdapter.insertProfile(profile);
        // getUserRegNo returns the stored profile's mobile, so here the registration number is
        // that mobile.
        assertEquals("9876500099", ezmcAdapter.getUserRegNo());

        ElecionMasterAdepter master = new ElecionMasterAdepter(RuntimeEnvironment.getApplication());
        VillagesBeans village = new VillagesBeans();
        village.setTlkId("04197");
        village.setTlkName("Haveli");
        village.setVillageId("0419701");
        village.setVillageName("Wagholi");
        master.insertVillages(village);
        // Only the village name comes back, looked up by the block code 04197 that was set as
        // TlkId.
        assertEquals(Arrays.asList("Wagholi"), master.getVilageList("04197"));
    }
}
