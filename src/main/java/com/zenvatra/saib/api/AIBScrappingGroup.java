/*
 * Runs several AIBScrapping jobs as one request and gathers their results. build() pushes the
 * group's engine timeout to every member, then joins the members' build() outputs into a JSON
 * array. The group is its own groupCallback, so the sendEvent it inherits leads to onResult, which
 * forwards progress and counts finished tasks. Results go out once all members have finished.
 */
package com.zenvatra.saib.api;

import com.zenvatra.saib.util.crypto.ByteBuf;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class AIBScrappingGroup extends AIBScrapping implements AIBEvents {

    private List<AIBResult> results = new ArrayList<AIBResult>();
    private List<AIBScrapping> group = null;
    private  int             completeCount = 0;
    /**
     * This field hides AIBScrapping.callback, which stays null in a group, so events reach this
     * callback only through onResult.
     */
    AIBMultiEvents  callback;

    AIBScrappingGroup(List<AIBScrapping> list, AIBMultiEvents callback, int second) throws AIBException {

        group = list;

        this.callback = callback;
        groupCallback = this;
        setEngineTimeout(second);
    }

    public byte[] build() throws AIBException {

        ByteBuf buff = new ByteBuf();

        // An empty group writes nothing, not even the brackets.
        if(group.size() > 0) {
            buff.write("[".getBytes());

            for (int x = 0; x < group.size(); x++) {

                AIBScrapping scrapping = group.get(x);
                scrapping.setEngineTimeout(this.getEngineTimeout());

                buff.write(scrapping.build());
                if(x < group.size() -1)
                    buff.write(",".getBytes());

            }

            buff.write("]".getBytes());
        }

        return buff.getBuf();

    }

    /**
     * Returns null when no member is in cloud-certificate mode. Otherwise it maps each FCODE to
     * its members' task ids; two members with FCODE "A" give {"A": [id1, id2]}.
     */
    public Hashtable<String , ArrayList<String>> createMultiCloudCertFcodeTable(){

        Hashtable<String , ArrayList<String>> table = null;
        for(AIBScrapping scrapping : group){
            if(scrapping.isCloudCertMode()){
                if(table == null){
                    table = new Hashtable<String , ArrayList<String>>();
                }

                String fcode = scrapping.getFcode();
                ArrayList<String> list = new ArrayList<String>();
                if(table.containsKey(fcode))
                    list = table.get(fcode);

                list.add(scrapping.getTaskId());
                table.put(fcode , list);
            }
        }

        return table;
    }

    public int getCount() {

        return group.size();
    }

    @Override
    public void onResult(int type, AIBResult aibResult) {

        if(callback != null && type != SmartAIBSDK.AIB_EV_TRASH )
        {
            callback.onProgress(type, aibResult);
        }

        // Only COMPLETE and TRASH finish a task, and only COMPLETE results are kept. With 3
        // members, 2 complete and 1 trash, the 2 results are delivered after the third event. If
        // every member ends in trash, onResult is never called.
        if(type != SmartAIBSDK.AIB_EV_COMPLETE && type != SmartAIBSDK.AIB_EV_TRASH)
        {
            return;
        }

        if(type == SmartAIBSDK.AIB_EV_COMPLETE)
            results.add(aibResult);

        SmartAIBSDK.removeTaskId(aibResult.getTaskId());
        completeCount++;

        if(callback != null && results.size()  > 0 && group.size() == completeCount ) {
            callback.onResult((ArrayList) results);
        }
    }
}
