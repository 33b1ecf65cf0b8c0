/*
 * Builds the list of actions offered in a group session: image, shoot, group red paper, user card,
 * group card and file, added in that order. Each call creates a new list of new action instances,
 * so a caller may change its copy without affecting lists returned earlier or later.
 */
package com.lanrafen.chat.feature.session.group.customization;

import com.lanrafen.chat.feature.session.common.action.model.FileAction;
import com.lanrafen.chat.feature.session.common.action.model.GroupCardAction;
import com.lanrafen.chat.feature.session.common.action.model.GroupRedPaperAction;
import com.lanrafen.chat.feature.session.common.action.model.ImageAction;
import com.lanrafen.chat.feature.session.common.action.model.ShootAction;
import com.lanrafen.chat.feature.session.common.action.model.UserCardAction;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;

import java.util.ArrayList;

public class GroupActions extends ArrayList<BaseAction> {
    /**
     * A static factory that returns a plain ArrayList, not a GroupActions instance.
     */
    public static ArrayList<BaseAction> get() {
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new ImageAction());
        actions.add(new ShootAction());
        actions.add(new GroupRedPaperAction());
        actions.add(new UserCardAction());
        actions.add(new GroupCardAction());
        actions.add(new FileAction());
        return actions;
    }
}
