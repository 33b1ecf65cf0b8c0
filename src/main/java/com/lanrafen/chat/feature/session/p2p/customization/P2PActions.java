/*
 * Builds the list of actions offered in a one-to-one session, in the order image, shoot, face
 * time, call, P2P red paper, user card, group card, file and transfer. Compared with the group
 * list, it adds face time, call and transfer. It also uses the P2P red paper action where the
 * group list uses the group one.
 */
package com.lanrafen.chat.feature.session.p2p.customization;

import com.lanrafen.chat.feature.session.common.action.model.CallAction;
import com.lanrafen.chat.feature.session.common.action.model.FaceTimeAction;
import com.lanrafen.chat.feature.session.common.action.model.FileAction;
import com.lanrafen.chat.feature.session.common.action.model.GroupCardAction;
import com.lanrafen.chat.feature.session.common.action.model.ImageAction;
import com.lanrafen.chat.feature.session.common.action.model.P2PRedPaperAction;
import com.lanrafen.chat.feature.session.common.action.model.ShootAction;
import com.lanrafen.chat.feature.session.common.action.model.TransferAction;
import com.lanrafen.chat.feature.session.common.action.model.UserCardAction;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;

import java.util.ArrayList;

public class P2PActions extends ArrayList<BaseAction> {

    /**
     * Returns a new ArrayList of fresh action instances on every call, so changing one result
     * leaves later results untouched.
     */
    public static ArrayList<BaseAction> get() {
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new ImageAction());
        actions.add(new ShootAction());
        actions.add(new FaceTimeAction());
        actions.add(new CallAction());
        actions.add(new P2PRedPaperAction());
        actions.add(new UserCardAction());
        actions.add(new GroupCardAction());
        actions.add(new FileAction());
        actions.add(new TransferAction());
        return actions;
    }
}
