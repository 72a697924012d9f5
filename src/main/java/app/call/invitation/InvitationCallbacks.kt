package app.call.invitation

import rtmcall.SendInvitationCallback

/** Accepting and refusing a call invitation report to the call manager the way sending does. */
typealias AcceptInvitationCallback = SendInvitationCallback
typealias RefuseInvitationCallback = SendInvitationCallback
