// Stands for the RongCloud IMKit 4.x SDK (io.rong.imkit.IExtensionModule): a module registered with
// RongExtensionManager that gives the "+" panel its plugins for a conversation type.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
