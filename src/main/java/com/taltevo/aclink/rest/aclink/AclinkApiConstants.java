/*
 * Holds the aclink request paths as string constants, one per operation, so other code can name a
 * path by a shared constant instead of repeating the literal. Every value starts with "/aclink/",
 * and an optional second segment ("admin", "monitor", "openapi", "yunding" or "kpass") puts a path
 * in its own namespace, which the constant name repeats right after ACLINK_. The interface has no
 * methods and no state beyond these fields, so no call order applies, and each constant is read on
 * its own wherever its name is referenced.
 */
package com.taltevo.aclink.rest.aclink;

/**
 * Every field of an interface is implicitly public, static and final, and each one here is set
 * from a string literal, which makes it a compile-time constant. The compiler copies such values
 * into each class that reads them, so after a path is edited, every class that uses it must be
 * recompiled or it keeps the old string.
 */
public interface AclinkApiConstants {
    /**
     * Names are built as ACLINK_, then the path segments after "/aclink/" in upper case with
     * underscores between segments, then _URL. For example, "/aclink/listAesUserKey" gives
     * ACLINK_LISTAESUSERKEY_URL and "/aclink/admin/getServerKey" gives
     * ACLINK_ADMIN_GETSERVERKEY_URL.
     */
    String ACLINK_LISTAESUSERKEY_URL = "/aclink/listAesUserKey";
    String ACLINK_LISTADMINAESUSERKEY_URL = "/aclink/listAdminAesUserKey";
    String ACLINK_LISTBUSACCESSQRKEY_URL = "/aclink/listBusAccessQRKey";

    /**
     * Names with no namespace word after ACLINK_, like the ones in this block, map to paths with
     * exactly one segment after "/aclink/". Where the name does carry such a word, the path gains
     * that extra segment.
     */
    String ACLINK_CONNECTING_URL = "/aclink/connecting";
    String ACLINK_ACTIVING_URL = "/aclink/activing";
    /**
     * "/aclink/activing" and "/aclink/activingV2" are two unrelated strings, not one path with a
     * version flag. A caller chooses the variant only by choosing the constant, and changing one
     * never affects the other.
     */
    String ACLINK_ACTIVINGV2_URL = "/aclink/activingV2";
    String ACLINK_ADDCONTROLLER_URL = "/aclink/addController";
    String ACLINK_GETUSERKEYINFO_URL = "/aclink/getUserKeyInfo";
    String ACLINK_ACTIVE_URL = "/aclink/active";
    String ACLINK_ACTIVEWEIGEN_URL = "/aclink/activeWeigen";
    String ACLINK_ACTIVEV2_URL = "/aclink/activeV2";
    /**
     * This literal writes "disConnected" with a capital C, while ACLINK_SERVERDISCONNECTED_URL
     * holds "serverDisconnected" in lower case. Upper-casing the names hides such differences, so
     * the exact casing of a path can only be read from its literal.
     */
    String ACLINK_DISCONNECTED_URL = "/aclink/disConnected";
    String ACLINK_SYNCTIMER_URL = "/aclink/syncTimer";
    String ACLINK_EXCUTEMESSAGE_URL = "/aclink/excuteMessage";
    String ACLINK_VERIFYDOORAUTH_URL = "/aclink/verifyDoorAuth";
    String ACLINK_UPGRATEAUTH_URL = "/aclink/upgrateAuth";
    String ACLINK_UPGRATEVERIFY_URL = "/aclink/upgrateVerify";
    String ACLINK_DELETEDOORAUTH_URL = "/aclink/deleteDoorAuth";
    String ACLINK_LISTUSERAUTH_URL = "/aclink/listUserAuth";
    String ACLINK_LISTDOORACCESSBYUSER_URL = "/aclink/listDoorAccessByUser";
    String ACLINK_CHECKWEIGEN_URL = "/aclink/checkWeigen";
    String ACLINK_WIFIMGMT_URL = "/aclink/wifiMgmt";
    String ACLINK_CONFIGWEIGEN_URL = "/aclink/configWeigen";
    String ACLINK_RESETWEIGEN_URL = "/aclink/resetWeigen";
    String ACLINK_CREATEWEIGENRECORDS_URL = "/aclink/createWeigenRecords";
    /**
     * The name gives no hint of casing inside the path. ACLINK_GETWEIGENHEALTH_URL holds
     * "getWeiGenHealth" with a capital G, while ACLINK_CONFIGWEIGEN_URL holds "configWeigen", so
     * code that builds a path by hand instead of using the constant can easily miss.
     */
    String ACLINK_GETWEIGENHEALTH_URL = "/aclink/getWeiGenHealth";
    String ACLINK_STATICURLWEIGEN_URL = "/aclink/staticUrlWeigen";
    String ACLINK_GETWEIGENAUTH_URL = "/aclink/getWeiGenAuth";
    String ACLINK_LISTNEWAUTHDOORSINMESSAGE_URL = "/aclink/listNewAuthDoorsInMessage";
    String ACLINK_LISTLOCALSERVERBYORG_URL = "/aclink/listLocalServerByOrg";
    String ACLINK_QUERYMESSAGES_URL = "/aclink/queryMessages";
    String ACLINK_SYNCWEBSOCKETMESSAGES_URL = "/aclink/syncWebsocketMessages";
    String ACLINK_GETSHORTMESSAGES_URL = "/aclink/getShortMessages";
    String ACLINK_SENDVIPMESSAGE_URL = "/aclink/sendVipMessage";

    /**
     * "getWeigenQrInfo" writes Qr in mixed case, while "listDoorAccessQRKey" further down writes
     * QR in capitals. Both constant names show QR, so again only the literal tells which form the
     * path uses.
     */
    String ACLINK_GETWEIGENQRINFO_URL = "/aclink/getWeigenQrInfo";
    String ACLINK_GETWEIGENCONFIGQR_URL = "/aclink/getWeigenConfigQr";
    
    /**
     * <ul>
     * <li>人脸识别相关</li>
     * </ul>
     */
    String ACLINK_GETPHOTOSYNCRESULT_URL = "/aclink/getPhotoSyncResult";
    /**
     * The New suffix is part of this literal, so "/aclink/getPhotoSyncResult" and
     * "/aclink/getPhotoSyncResultNew" are separate paths that live side by side. Neither constant
     * replaces the other.
     */
    String ACLINK_GETPHOTOSYNCRESULTNEW_URL = "/aclink/getPhotoSyncResultNew";
    String ACLINK_SETFACIALRECOGNITIONPHOTO_URL = "/aclink/setFacialRecognitionPhoto";
    String ACLINK_GETFACERECSTATISTICS_URL = "/aclink/getFaceRecStatistics";
    String ACLINK_GETFACERECRECORD_URL = "/aclink/getFaceRecRecord";
    String ACLINK_RECORDFACERECOGNITIONRESULT_URL = "/aclink/recordFaceRecognitionResult";
    String ACLINK_LISTFACIALRECOGNITIONKEYBYUSER_URL = "/aclink/listFacialRecognitionKeyByUser";
    String ACLINK_LISTFACIALRECOGNITIONPHOTOBYUSER_URL = "/aclink/listFacialRecognitionPhotoByUser";
    /**
     * The notify and re-notify paths share no common stem in their strings, so each has its own
     * constant and any rename has to touch each literal on its own.
     */
    String ACLINK_NOTIFYPHOTOSYNCRESULT_URL = "/aclink/notifyPhotoSyncResult";
    String ACLINK_RENOTIFYOLDFACERECOGNITIONPHOTO_URL = "/aclink/reNotifyOldFaceRecognitionPhoto";
    /**
     * 访客相关
     */
    String ACLINK_CREATEDOORVISTOR_URL = "/aclink/createDoorVistor";
    /**
     * 访客相关
     */
    String ACLINK_CHECKVISITOR_URL = "/aclink/checkVisitor";
    /**
     * 访客相关
     */
    String ACLINK_GETVISITORPHONE_URL = "/aclink/getVisitorPhone";
    String ACLINK_GETVISITORPHOTOSTATUS_URL = "/aclink/getVisitorPhotoStatus";
    String ACLINK_GETVISITOR_URL = "/aclink/getVisitor";
    /**
     * listCurrentVideo appears under three namespaces: here, under "/aclink/admin/" and under
     * "/aclink/monitor/". The three constants hold different strings, so picking the wrong one
     * targets another path even though the last segment is the same.
     */
    String ACLINK_LISTCURRENTVIDEO_URL = "/aclink/listCurrentVideo";
   
    
    String ACLINK_CHECKFIRMWAREVERSION_URL = "/aclink/checkFirmwareVersion";

    /**
     * Every constant whose name starts with ACLINK_ADMIN_ holds a value starting with
     * "/aclink/admin/". That one-to-one match is the only link between name and value, and nothing
     * checks it at compile time.
     */
    String ACLINK_ADMIN_FACEPLUSLOGIN_URL = "/aclink/admin/faceplusLogin";

    String ACLINK_GETDOORACCESSBYHARDWAREID_URL = "/aclink/getDoorAccessByHardwareId";

    String ACLINK_CREATEACLINKLOGBYSERVER_URL = "/aclink/createAclinkLogByServer";
    String ACLINK_CREATEACLINKLOG_URL = "/aclink/createAclinkLog";
    String ACLINK_DELETEPHOTOBYIDS_URL = "/aclink/deletePhotoByIds";
    String ACLINK_DELETEPHOTOBYID_URL = "/aclink/deletePhotoById";
    String ACLINK_REMOTEOPENBYHARDWAREID_URL = "/aclink/remoteOpenByHardwareId";
    String ACLINK_CREATEAUTH_URL = "/aclink/createAuth";
    String ACLINK_GETOWNERLOGOBYSERVER_URL = "/aclink/getOwnerLogoByServer";
    /**
     * checkMonitorPrivilege exists in three forms, under no namespace, under "/aclink/admin/" and
     * under "/aclink/monitor/". checkMobilePrivilege and checkAclinkPrivilege each exist under no
     * namespace and under "/aclink/admin/", so the prefix decides which of these paths a caller
     * reaches.
     */
    String ACLINK_CHECKMONITORPRIVILEGE_URL = "/aclink/checkMonitorPrivilege";
    String ACLINK_CHECKMOBILEPRIVILEGE_URL = "/aclink/checkMobilePrivilege";
    String ACLINK_CHECKMGMTAUTH_URL = "/aclink/checkMgmtAuth";
    String ACLINK_GETRECORDIDBYSN_URL = "/aclink/getRecordIdBySn";

	/**
	 * The ByAdmin suffix in the next literal sits inside the last segment, in addition to the
	 * admin segment in front of it. That is why ACLINK_ADMIN_EXPORTVISITORDOORAUTHBYADMIN_URL
	 * carries ADMIN twice, once from each place.
	 */
	String ACLINK_ADMIN_SEARCHVISITORDOORAUTH_URL = "/aclink/admin/searchVisitorDoorAuth";
	String ACLINK_ADMIN_EXPORTVISITORDOORAUTHBYADMIN_URL = "/aclink/admin/exportVisitorDoorAuthByAdmin";	
	String ACLINK_ADMIN_AUTHVISITORSTATISTIC_URL = "/aclink/admin/authVisitorStatistic";
	String ACLINK_ADMIN_CREATELOCALVISITORAUTH_URL = "/aclink/admin/createLocalVisitorAuth";
	String ACLINK_ADMIN_ADDDOORTYPE_URL = "/aclink/admin/addDoorType";
	String ACLINK_ADMIN_GENERATEMARCHUUID_URL = "/aclink/admin/generateMarchUUID";
	String ACLINK_ADMIN_SEARCHDOORSERVER_URL = "/aclink/admin/searchDoorServer";
	String ACLINK_ADMIN_CREATEAUTHLIST_URL = "/aclink/admin/createAuthList";
	String ACLINK_ADMIN_LISTDOORAUTHLOGS_URL = "/aclink/admin/listDoorAuthLogs";
	String ACLINK_ADMIN_LISTDOORACCESSGROUP_URL = "/aclink/admin/listDoorAccessGroup";
	String ACLINK_ADMIN_ADDDOORMANAGEMENT_URL = "/aclink/admin/addDoorManagement";
	String ACLINK_ADMIN_LISTDOORMANAGEMENT_URL = "/aclink/admin/listDoorManagement";
	String ACLINK_ADMIN_JOINAUTHBLACKLIST_URL = "/aclink/admin/joinAuthBlacklist";
	String ACLINK_ADMIN_MOVEOUTAUTHBLACKLIST_URL = "/aclink/admin/moveOutAuthBlacklist";
	String ACLINK_ADMIN_QUERYOBJECTSINBLACKLIST_URL = "/aclink/admin/queryObjectsInBlacklist";
	String ACLINK_ADMIN_EXPORTFORMALAUTHXLS_URL = "/aclink/admin/exportFormalAuthXls";
	String ACLINK_ADMIN_EXPORTTEMPAUTHXLS_URL = "/aclink/admin/exportTempAuthXls";
	String ACLINK_ADMIN_CREATEFORMALAUTHBATCH_URL = "/aclink/admin/createFormalAuthBatch";
	String ACLINK_ADMIN_CREATETEMPAUTHBATCH_URL = "/aclink/admin/createTempAuthBatch";
	/**
	 * "/aclink/admin/sendVipMessage" below and "/aclink/sendVipMessage" in the first block end in
	 * the same segment but are different strings. Each has its own constant, and editing one
	 * leaves the other as it is.
	 */
	String ACLINK_ADMIN_UPDATEACLINKVIP_URL = "/aclink/admin/updateAclinkVip";	
	String ACLINK_ADMIN_NOTIFYSYNCVIP_URL = "/aclink/admin/notifySyncVip";
	String ACLINK_ADMIN_SENDVIPMESSAGE_URL = "/aclink/admin/sendVipMessage";
	
	String ACLINK_ADMIN_DELETEDOORMANAGEMENT_URL = "/aclink/admin/deleteDoorManagement";	
	
	String ACLINK_ADMIN_DAHUALOGIN_URL = "/aclink/admin/dahuaLogin";	
	String ACLINK_ADMIN_GETSERVERKEY_URL = "/aclink/admin/getServerKey";	
	String ACLINK_ADMIN_UPDATECAMERAIPADBATCH_URL = "/aclink/admin/updateCameraIpadBatch";
	
	String ACLINK_GETACLINKMSGCMD_URL = "/aclink/getAclinkMsgCmd";
	/**
	 * A namespace other than admin follows the same rule: "/aclink/kpass/checkQr" gives
	 * ACLINK_KPASS_CHECKQR_URL, with the kpass segment upper-cased into the name.
	 */
	String ACLINK_KPASS_CHECKQR_URL = "/aclink/kpass/checkQr";
	
	/**
	 * Create, list and delete for one resource are three literals with a shared stem. Nothing here
	 * derives one from another, so renaming the resource means changing all three strings
	 * together.
	 */
	String ACLINK_ADMIN_CREATETEMPAUTHPRIORITY_URL = "/aclink/admin/createTempAuthPriority";
	String ACLINK_ADMIN_LISTTEMPAUTHPRIORITY_URL = "/aclink/admin/listTempAuthPriority";
	String ACLINK_ADMIN_DELETETEMPAUTHPRIORITY_URL = "/aclink/admin/deleteTempAuthPriority";
	String ACLINK_ADMIN_CHECKVIPPHONE_URL = "/aclink/admin/checkVipPhone";
	String ACLINK_ADMIN_CHECKVIPUSERID_URL = "/aclink/admin/checkVipUserId";
	
	String ACLINK_REMOTEOPEN_URL = "/aclink/remoteOpen";
	String ACLINK_GETSOCKETURLMGMTCMD_URL = "/aclink/getSocketUrlMgmtCmd";
	String ACLINK_GETWIFIMGMTCMD_URL = "/aclink/getWifiMgmtCmd";
	String ACLINK_GETDEVICENAMEUPDATECMD_URL = "/aclink/getDeviceNameUpdateCmd";
	String ACLINK_GETDEBUGCMD_URL = "/aclink/getDebugCmd";
	String ACLINK_GETDOOROPENSTATISTICS_URL = "/aclink/getDoorOpenStatistics";
	String ACLINK_GETDOOROPENRECORD_URL = "/aclink/getDoorOpenRecord";
	String ACLINK_GETDOORACCESSADMININFO_URL = "/aclink/getDoorAccessAdminInfo";
	String ACLINK_GETDOORACCESSCAPAPILITY_URL = "/aclink/getDoorAccessCapapility";
	String ACLINK_GETPRIVATEPOLICY_URL = "/aclink/getPrivatePolicy";

	/**
	 * The paths from here to the blank line form a sync-related admin block. Each holds a full
	 * literal, and none is built from a shared prefix constant.
	 */
	String ACLINK_ADMIN_RECOVERRULEAUTHBYUSER_URL = "/aclink/admin/recoverRuleAuthByUser";	
	String ACLINK_ADMIN_GETSYNCTASKRESULT_URL = "/aclink/admin/getSyncTaskResult";	
	String ACLINK_ADMIN_LISTPHOTOSYNCRESULT_URL = "/aclink/admin/listPhotoSyncResult";	
	String ACLINK_ADMIN_SYNCLOCALPHOTOBYPHOTOID_URL = "/aclink/admin/syncLocalPhotoByPhotoId";
	String ACLINK_ADMIN_SYNCLOCALPHOTOBYUSERID_URL = "/aclink/admin/syncLocalPhotoByUserId";
	
	String ACLINK_LISTDOORACCESSQRKEY_URL = "/aclink/listDoorAccessQRKey";
	String ACLINK_LISTDOORACCESSGROUP_URL = "/aclink/listDoorAccessGroup";
	/**
	 * listDoorAccessQRKey, listDoorAccessQRKeyNew and listDoorAccessWebQRKey are three distinct
	 * paths that differ only inside the last segment. A caller must pick the exact constant,
	 * because the strings do not nest.
	 */
	String ACLINK_LISTDOORACCESSQRKEYNEW_URL = "/aclink/listDoorAccessQRKeyNew";
	String ACLINK_LISTDOORACCESSPASSWORDS_URL = "/aclink/listDoorAccessPasswords";
	String ACLINK_SETTOPKEYLIST_URL = "/aclink/setTopKeyList";
	
	
	String ACLINK_ADMIN_UPDATEACCESSTYPE_URL = "/aclink/admin/updateAccessType";
	String ACLINK_ADMIN_LISTUSERRELATEDORGS_URL = "/aclink/admin/listUserRelatedOrgs";
	/**
	 * Door-group create, update and relation-delete each have their own path. The delete path ends
	 * in "DeleteDoorGroupRel", not "DeleteDoorGroup", so its name and string must stay paired as
	 * written.
	 */
	String ACLINK_ADMIN_CREATEDOORGROUP_URL = "/aclink/admin/createDoorGroup";
	String ACLINK_ADMIN_UPDATEDOORGROUP_URL = "/aclink/admin/updateDoorGroup";
	String ACLINK_ADMIN_DELETEDOORGROUPREL_URL = "/aclink/admin/deleteDoorGroupRel";
	String ACLINK_ADMIN_LISTGROUPDOORS_URL = "/aclink/admin/listGroupDoors";
	String ACLINK_ADMIN_SEARCHDOORACCESS_URL = "/aclink/admin/searchDoorAccess";
	String ACLINK_ADMIN_LISTDOORGROUPNEW_URL = "/aclink/admin/listDoorGroupNew";
	String ACLINK_ADMIN_UPDATEFORMALAUTHRULE_URL = "/aclink/admin/updateFormalAuthRule";	
	String ACLINK_ADMIN_GETFORMALAUTHRULEDETAIL_URL = "/aclink/admin/getFormalAuthRuleDetail";	
	String ACLINK_ADMIN_LISTFORMALAUTHRULES_URL = "/aclink/admin/listFormalAuthRules";	
	String ACLINK_ADMIN_DELETEFORMALAUTHRULE_URL = "/aclink/admin/deleteFormalAuthRule";	
	String ACLINK_ADMIN_CREATETEMPAUTHCUSTOMFIELD_URL = "/aclink/admin/createTempAuthCustomField";
	String ACLINK_ADMIN_LISTTEMPAUTHCUSTOMFIELD_URL = "/aclink/admin/listTempAuthCustomField";
	String ACLINK_ADMIN_CHANGETEMPAUTHCUSTOMFIELD_URL = "/aclink/admin/changeTempAuthCustomField";
	/**
	 * This is the counterpart of ACLINK_ADMIN_LISTTEMPAUTHCUSTOMFIELD_URL without the admin
	 * segment. The two share a last segment but are separate values, so switching between them
	 * changes the namespace a request goes to.
	 */
	String ACLINK_LISTTEMPAUTHCUSTOMFIELD_URL = "/aclink/listTempAuthCustomField";
	String ACLINK_ADMIN_LISTDOORTYPE_URL = "/aclink/admin/listDoorType";
	String ACLINK_ADMIN_LISTDOORTYPERULES_URL = "/aclink/admin/listDoorTypeRules";
	String ACLINK_ADMIN_DELETEDOORAUTHLEVEL_URL = "/aclink/admin/deleteDoorAuthLevel";
	String ACLINK_ADMIN_QRYDOORAUTHSTATISTICS_URL = "/aclink/admin/qryDoorAuthStatistics";

	String ACLINK_LISTDOORACCESSWEBQRKEY_URL = "/aclink/listDoorAccessWebQRKey";
	String ACLINK_LISTDOORGROUPNEW_URL = "/aclink/listDoorGroupNew";	
	String ACLINK_CHECKACLINKPRIVILEGE_URL = "/aclink/checkAclinkPrivilege";	
	/**
	 * "/aclink/serverConnecting" and "/aclink/serverDisconnected" mirror "/aclink/connecting" and
	 * "/aclink/disConnected" with a server prefix in the segment, not in a separate path level.
	 * They stay two-segment paths.
	 */
	String ACLINK_SERVERCONNECTING_URL = "/aclink/serverConnecting";	
	String ACLINK_SERVERDISCONNECTED_URL = "/aclink/serverDisconnected";	
	
	
	String ACLINK_LISTDOORACCESSBYGROUPID_URL = "/aclink/listDoorAccessByGroupId";	
	String ACLINK_UPDATEDOORACCESS_URL = "/aclink/updateDoorAccess";
	
	
	/**
	 * The QR activation steps (get, update-and-query, post result) are three separate paths. The
	 * "updateAndQueryQR" literal ends in capital QR while "getActivingQr" ends in Qr, so both
	 * names show QR but the strings differ.
	 */
	String ACLINK_GETACTIVINGQR_URL = "/aclink/getActivingQr";
	String ACLINK_UPDATEANDQUERYQR_URL = "/aclink/updateAndQueryQR";
	String ACLINK_POSTQRACTIVERESULT_URL = "/aclink/postQrActiveResult";
	
	String ACLINK_ADMIN_SEARCHDOORAUTH_URL = "/aclink/admin/searchDoorAuth";
	
	
	/**
	 * The service hotline has admin update and query paths here, and a plain query path without
	 * the admin segment just below. Both query constants end in QUERYSERVICEHOTLINE_URL, and only
	 * ADMIN in the name tells them apart.
	 */
	String ACLINK_ADMIN_UPDATESERVICEHOTLINE_URL = "/aclink/admin/updateServiceHotline";
	String ACLINK_ADMIN_QUERYSERVICEHOTLINE_URL = "/aclink/admin/queryServiceHotline";
	String ACLINK_ADMIN_CHECKDOORSERVERRELATION_URL = "/aclink/admin/checkDoorServerRelation";
	
	String ACLINK_QUERYSERVICEHOTLINE_URL = "/aclink/queryServiceHotline";
	String ACLINK_ADMIN_CHECKMOBILEPRIVILEGE_URL = "/aclink/admin/checkMobilePrivilege";
	String ACLINK_ADMIN_CHECKMONITORPRIVILEGE_URL = "/aclink/admin/checkMonitorPrivilege";
	String ACLINK_ADMIN_CHECKACLINKPRIVILEGE_URL = "/aclink/admin/checkAclinkPrivilege";
	
	/**
	 * capturePhoto has three constants, for the admin, plain and monitor namespaces. The three
	 * values differ only in the segment after "/aclink/", which the name mirrors as ADMIN, nothing
	 * or MONITOR.
	 */
	String ACLINK_ADMIN_CAPTUREPHOTO_URL = "/aclink/admin/capturePhoto";
	String ACLINK_CAPTUREPHOTO_URL = "/aclink/capturePhoto";
	String ACLINK_MONITOR_CAPTUREPHOTO_URL = "/aclink/monitor/capturePhoto";
	
	/**
	 * The six constants from here share a third-segment namespace, and each name carries that
	 * segment right after ACLINK_, as the naming rule requires.
	 */
	String ACLINK_YUNDING_ADDDOOR_URL = "/aclink/yunding/addDoor";
	String ACLINK_YUNDING_CALLBACK_URL = "/aclink/yunding/callback";
	String ACLINK_YUNDING_DELETEDOOR_URL = "/aclink/yunding/deleteDoor";
	String ACLINK_YUNDING_REFRESHTOKEN_URL = "/aclink/yunding/refreshToken";
	String ACLINK_YUNDING_SYNCDEVICE_URL = "/aclink/yunding/syncDevice";
	String ACLINK_YUNDING_UPDATECODE_URL = "/aclink/yunding/updateCode";
	
	String ACLINK_ADMIN_QUERYSERVERRELATIONS_URL = "/aclink/admin/queryServerRelations";
	String ACLINK_ADMIN_UPDATESERVERRELATIONS_URL = "/aclink/admin/updateServerRelations";
	String ACLINK_ADMIN_UPDATEUSERSYNCTIME_URL = "/aclink/admin/updateUserSyncTime";
	String ACLINK_ADMIN_UPDATESERVERSYNCTIME_URL = "/aclink/admin/updateServerSyncTime";
	String ACLINK_GETSYNCFAILEDFACIALAUTHSTATUS_URL = "/aclink/getSyncFailedFacialAuthStatus";
	String ACLINK_SYNCFAILEDFACIALAUTH_URL = "/aclink/syncFailedFacialAuth";
	
	String ACLINK_ADMIN_SYNCLOCALUSERDATA_URL = "/aclink/admin/syncLocalUserData";
	String ACLINK_ADMIN_CHECKALLAUTHLIST_URL = "/aclink/admin/checkAllAuthList";
	String ACLINK_ADMIN_UPDATEAUTHBATCH_URL = "/aclink/admin/updateAuthBatch";
	String ACLINK_ADMIN_GETNEWAUTHNOTIFYONOFF_URL = "/aclink/admin/getNewAuthNotifyOnOff";
	String ACLINK_ADMIN_SETNEWAUTHNOTIFYONOFF_URL = "/aclink/admin/setNewAuthNotifyOnOff";
	String ACLINK_ADMIN_LISTNOAUTHDOORACCESS_URL = "/aclink/admin/listNoAuthDoorAccess";
	String ACLINK_ADMIN_LISTWELCOMEDOORACCESS_URL = "/aclink/admin/listWelcomeDoorAccess";
	String ACLINK_ADMIN_CREATEALLAUTHLIST_URL = "/aclink/admin/createAllAuthList";
	String ACLINK_ADMIN_SYNCLOCALSERVER_URL = "/aclink/admin/syncLocalServer";
	String ACLINK_ADMIN_SYNCLOCALVISTORDATA_URL = "/aclink/admin/syncLocalVistorData";
	String ACLINK_ADMIN_UPDATEVISTORSYNCSTATE_URL = "/aclink/admin/updateVistorSyncState";
	String ACLINK_ADMIN_UPDATEVISTORSYNCTIME_URL = "/aclink/admin/updateVistorSyncTime";
	String ACLINK_ADMIN_CREATEAUTH_URL = "/aclink/admin/createAuth";
	
	
	/**
	 * Firmware paths come in two sets: addFirmware, deleteFirmware and listFirmware, and a package
	 * set ending in FirmwarePackage. The package paths are their own strings, not sub-paths of the
	 * plain ones.
	 */
	String ACLINK_ADMIN_ADDFIRMWARE_URL = "/aclink/admin/addFirmware";
	String ACLINK_ADMIN_DELETEFIRMWARE_URL = "/aclink/admin/deleteFirmware";
	String ACLINK_ADMIN_LISTFIRMWARE_URL = "/aclink/admin/listFirmware";
	String ACLINK_ADMIN_GETCURRENTFIRMWARE_URL = "/aclink/admin/getCurrentFirmware";
	String ACLINK_ADMIN_DELETEDOORAUTH_URL = "/aclink/admin/deleteDoorAuth";
	String ACLINK_ADMIN_CHANGEUPDATEFIRMWARE_URL = "/aclink/admin/changeUpdateFirmware";
	String ACLINK_ADMIN_CREATEACLINKFIRMWARE_URL = "/aclink/admin/createAclinkFirmware";
	String ACLINK_ADMIN_UPLOADFIRMWAREPACKAGE_URL = "/aclink/admin/uploadFirmwarePackage";
	String ACLINK_ADMIN_DELETEFIRMWAREPACKAGE_URL = "/aclink/admin/deleteFirmwarePackage";
	String ACLINK_ADMIN_LISTFIRMWAREPACKAGE_URL = "/aclink/admin/listFirmwarePackage";
	
	String ACLINK_ADMIN_CREATETEMPAUTH_URL = "/aclink/admin/createTempAuth";
	String ACLINK_ADMIN_LISTTEMPAUTH_URL = "/aclink/admin/listTempAuth";
	String ACLINK_ADMIN_LISTFORMALAUTH_URL = "/aclink/admin/listFormalAuth";
	String ACLINK_ADMIN_LISTEXCEPTIONWARNING_URL = "/aclink/admin/listExceptionWarning";
	String ACLINK_ADMIN_SWITCHEXCEPTIONWARNING_URL = "/aclink/admin/switchExceptionWarning";
	String ACLINK_ADMIN_LISTPASSRECORD_URL = "/aclink/admin/listPassRecord";
	String ACLINK_ADMIN_SELECTHISTORYVIDEO_URL = "/aclink/admin/selectHistoryVideo";
	String ACLINK_ADMIN_LISTHISTORYVIDEO_URL = "/aclink/admin/listHistoryVideo";
	String ACLINK_ADMIN_LISTCURRENTVIDEO_URL = "/aclink/admin/listCurrentVideo";
	String ACLINK_ADMIN_UPDATEACCESSGROUPREL_URL = "/aclink/admin/updateAccessGroupRel";
	String ACLINK_ADMIN_LISTBLACKLISTBYUSERID_URL = "/aclink/admin/listBlackListByUserId";
	String ACLINK_ADMIN_LISTSELECTDOORS_URL = "/aclink/admin/listSelectDoors";
	String ACLINK_ADMIN_LISTSELECTDOORSANDGROUPS_URL = "/aclink/admin/listSelectDoorsAndGroups";
	String ACLINK_ADMIN_TEMPSTATISTICBYTIME_URL = "/aclink/admin/tempStatisticByTime";
	String ACLINK_ADMIN_THIRDPARTENVINIT_URL = "/aclink/admin/thirdPartEnvInit";
	String ACLINK_ADMIN_GETACLINKSETTINGQRCODE_URL = "/aclink/admin/getAclinkSettingQrCode";
	
	/**
	 * doorStatistic and doorStatisticEh, like doorStatisticByTime further down, are three separate
	 * admin paths. A suffix in the last segment always makes a new path, never a parameter.
	 */
	String ACLINK_ADMIN_LISTFORMALAUTHBYUSERID_URL = "/aclink/admin/listFormalAuthByUserId";
	String ACLINK_ADMIN_DELETELOGBYID_URL = "/aclink/admin/deleteLogById";
	String ACLINK_ADMIN_DELETEPHOTOBYID_URL = "/aclink/admin/deletePhotoById";
	String ACLINK_ADMIN_LISTDOORAUTHLEVEL_URL = "/aclink/admin/listDoorAuthLevel";
	String ACLINK_ADMIN_DOORSTATISTIC_URL = "/aclink/admin/doorStatistic";
	String ACLINK_ADMIN_DOORSTATISTICEH_URL = "/aclink/admin/doorStatisticEh";
	
	String ACLINK_ADMIN_CREATETEMPAUTHDEFAULTRULE_URL = "/aclink/admin/createTempAuthDefaultRule";
	String ACLINK_ADMIN_LISTTEMPAUTHDEFAULTRULE_URL = "/aclink/admin/listTempAuthDefaultRule";
	String ACLINK_ADMIN_GETTEMPAUTHSETTINGS_URL = "/aclink/admin/getTempAuthSettings";
	String ACLINK_ADMIN_SETTEMPAUTHSETTINGS_URL = "/aclink/admin/setTempAuthSettings";
	String ACLINK_ADMIN_CREATEACCESSRESULTVIEW_URL = "/aclink/admin/createAccessResultView";
	String ACLINK_ADMIN_UPDATEACCESSRESULTVIEW_URL = "/aclink/admin/updateAccessResultView";
	String ACLINK_ADMIN_QUERYACCESSRESULTVIEWS_URL = "/aclink/admin/queryAccessResultViews";
	String ACLINK_ADMIN_DELETEACCESSRESULTVIEW_URL = "/aclink/admin/deleteAccessResultView";
	String ACLINK_ADMIN_SYNCINDEX_URL = "/aclink/admin/syncIndex";
	
	/**
	 * Fifteen constants, from this line to uploadPreviewPhoto, share the "/aclink/monitor/"
	 * prefix. Several, such as createLocalCameras and listPassRecord, have admin counterparts with
	 * the same last segment but a different value.
	 */
	String ACLINK_MONITOR_CHECKMONITORPRIVILEGE_URL = "/aclink/monitor/checkMonitorPrivilege";
	String ACLINK_MONITOR_CREATELOCALCAMERAS_URL = "/aclink/monitor/createLocalCameras";
	String ACLINK_MONITOR_UPDATELOCALCAMERAS_URL = "/aclink/monitor/updateLocalCameras";
	String ACLINK_MONITOR_DELETELOCALCAMERAS_URL = "/aclink/monitor/deleteLocalCameras";
	String ACLINK_MONITOR_QUERYLOCALCAMERAS_URL = "/aclink/monitor/queryLocalCameras";
	String ACLINK_MONITOR_DELETEPASSRECORD_URL = "/aclink/monitor/deletePassRecord";
	String ACLINK_MONITOR_LISTCURRENTVIDEO_URL = "/aclink/monitor/listCurrentVideo";
	String ACLINK_MONITOR_LISTEXCEPTIONWARNING_URL = "/aclink/monitor/listExceptionWarning";
	String ACLINK_MONITOR_LISTHISTORYVIDEO_URL = "/aclink/monitor/listHistoryVideo";
	String ACLINK_MONITOR_LISTLOCALCAMERAS_URL = "/aclink/monitor/listLocalCameras";
	String ACLINK_MONITOR_LISTPASSRECORD_URL = "/aclink/monitor/listPassRecord";
	String ACLINK_MONITOR_DELETEEXCEPTIONWARNING_URL = "/aclink/monitor/deleteExceptionWarning";
	String ACLINK_MONITOR_SWITCHEXCEPTIONWARNING_URL = "/aclink/monitor/switchExceptionWarning";
	String ACLINK_MONITOR_SELECTHISTORYVIDEO_URL = "/aclink/monitor/selectHistoryVideo";
	String ACLINK_MONITOR_UPLOADPREVIEWPHOTO_URL = "/aclink/monitor/uploadPreviewPhoto";
	
	/**
	 * These three plain paths repeat the last segment of monitor and admin paths:
	 * listExceptionWarning, switchExceptionWarning and listLocalCameras. Without a namespace word
	 * in the name, the value has only two segments.
	 */
	String ACLINK_LISTEXCEPTIONWARNING_URL = "/aclink/listExceptionWarning";
	String ACLINK_SWITCHEXCEPTIONWARNING_URL = "/aclink/switchExceptionWarning";
	String ACLINK_LISTLOCALCAMERAS_URL = "/aclink/listLocalCameras";
	
	String ACLINK_ADMIN_CREATELOCALSERVERS_URL = "/aclink/admin/createLocalServers";
	String ACLINK_ADMIN_UPDATELOCALSERVERS_URL = "/aclink/admin/updateLocalServers";
	String ACLINK_ADMIN_QUERYDOORACCESSBYSERVER_URL = "/aclink/admin/queryDoorAccessByServer";
	String ACLINK_ADMIN_CREATELOCALCAMERAS_URL = "/aclink/admin/createLocalCameras";
	String ACLINK_ADMIN_UPDATELOCALCAMERAS_URL = "/aclink/admin/updateLocalCameras";
	String ACLINK_ADMIN_DELETELOCALSERVERS_URL = "/aclink/admin/deleteLocalServers";
	String ACLINK_ADMIN_DELETELOCALCAMERAS_URL = "/aclink/admin/deleteLocalCameras";
	String ACLINK_ADMIN_QUERYLOCALCAMERAS_URL = "/aclink/admin/queryLocalCameras";
	String ACLINK_ADMIN_DOORSTATISTICBYTIME_URL = "/aclink/admin/doorStatisticByTime";

	String ACLINK_ADMIN_LISTACCESSGROUPREL_URL = "/aclink/admin/listAccessGroupRel";
	String ACLINK_ADMIN_LISTDOORACCESSEH_URL = "/aclink/admin/listDoorAccessEh";
	String ACLINK_ADMIN_LISTDOORACCESS_URL = "/aclink/admin/listDoorAccess";
	String ACLINK_ADMIN_LISTACLINKUSERS_URL = "/aclink/admin/listAclinkUsers";
	String ACLINK_ADMIN_EXPORTACLINKUSERSXLS_URL = "/aclink/admin/exportAclinkUsersXls";
	String ACLINK_ADMIN_LISTUSERKEY_URL = "/aclink/admin/listUserKey";

	/**
	 * queryLogs exists under "/aclink/admin/" and, further down, under "/aclink/openapi/".
	 * "/aclink/queryLogsByUserId" is a separate plain path, so three constants cover log queries,
	 * each with its own literal.
	 */
	String ACLINK_ADMIN_QUERYLOGS_URL = "/aclink/admin/queryLogs";
	String ACLINK_QUERYLOGSBYUSERID_URL = "/aclink/queryLogsByUserId";
	String ACLINK_ADMIN_GETSHORTMESSAGES_URL = "/aclink/admin/getShortMessages";
	String ACLINK_ADMIN_LISTLOCALSERVERS_URL = "/aclink/admin/listLocalServers";
	String ACLINK_ADMIN_LISTLOCALIPAD_URL = "/aclink/admin/listLocalIpad";
	String ACLINK_ADMIN_CREATELOCALIPAD_URL = "/aclink/admin/createLocalIpad";
	String ACLINK_ADMIN_UPDATELOCALIPAD_URL = "/aclink/admin/updateLocalIpad";
	String ACLINK_ADMIN_DELETELOCALIPAD_URL = "/aclink/admin/deleteLocalIpad";
	String ACLINK_ADMIN_QUERYLOCALIPAD_URL = "/aclink/admin/queryLocalIpad";
	String ACLINK_ADMIN_LISTLOCALCAMERAS_URL = "/aclink/admin/listLocalCameras";
	String ACLINK_ADMIN_TESTGETLOG_URL = "/aclink/admin/testGetLog";
	String ACLINK_ADMIN_SENDMESSAGETEST_URL = "/aclink/admin/sendMessageTest";

	String ACLINK_ADMIN_CREATEDOORACCESSGROUP_URL = "/aclink/admin/createDoorAccessGroup";
	String ACLINK_ADMIN_UPDATEDOORACCESS_URL = "/aclink/admin/updateDoorAccess";
	String ACLINK_ADMIN_CHANGEDOORNAME_URL = "/aclink/admin/changeDoorName";
	String ACLINK_ADMIN_CREATEAUTHLEVEL_URL = "/aclink/admin/createAuthLevel";
	String ACLINK_ADMIN_PAIRLOCALSERVER_URL = "/aclink/admin/pairLocalServer";
	String ACLINK_ADMIN_GETOWNERLOGO_URL = "/aclink/admin/getOwnerLogo";
	String ACLINK_ADMIN_SETOWNERLOGO_URL = "/aclink/admin/setOwnerLogo";
	
	String ACLINK_ADMIN_CREATEQRUSERPERMISSION_URL = "/aclink/admin/createQRUserPermission";
	String ACLINK_ADMIN_LISTQRUSERPERMISSION_URL = "/aclink/admin/listQRUserPermission";
	String ACLINK_ADMIN_DELETEQRUSERPERMISSION_URL = "/aclink/admin/deleteQRUserPermission";
	String ACLINK_ADMIN_CREATEVISITORBATCH_URL = "/aclink/admin/createVisitorBatch";
	String ACLINK_ADMIN_COPYDOORAUTH_URL = "/aclink/admin/copyDoorAuth";
	String ACLINK_ADMIN_CREATEACLINKVISITORVIP_URL = "/aclink/admin/createAclinkVisitorVip";
	String ACLINK_ADMIN_CREATEDOORACCESSLINGLING_URL = "/aclink/admin/createDoorAccessLingLing";
	String ACLINK_ADMIN_CREATEACLINKPROPERTY_URL = "/aclink/admin/createAclinkProperty";
	String ACLINK_ADMIN_CREATELINGINGVISTOR_URL = "/aclink/admin/createLingingVistor";
	String ACLINK_ADMIN_CREATEACLINKUSERVIP_URL = "/aclink/admin/createAclinkUserVip";
	String ACLINK_ADMIN_LISTACLINKVIP_URL = "/aclink/admin/listAclinkVip";
	String ACLINK_ADMIN_DELETEACLINKVIP_URL = "/aclink/admin/deleteAclinkVip";
	String ACLINK_ADMIN_EXPORTACLINKVIPXLS_URL = "/aclink/admin/exportAclinkVipXls";
	
	String ACLINK_ADMIN_YUNTIANSUBSCRIBE_URL = "/aclink/admin/yuntianSubscribe";
	String ACLINK_ADMIN_YUNTIANQUERYSUBSCRIBE_URL = "/aclink/admin/yuntianQuerySubscribe";
	String ACLINK_ADMIN_YUNTIANUNSUBSCRIBE_URL = "/aclink/admin/yuntianUnsubscribe";
	String ACLINK_ADMIN_FILETEST_URL = "/aclink/admin/filetest";
	
	/**
	 * The openapi namespace has thirteen constants: the twelve from here to listUserAuth, plus
	 * ACLINK_OPENAPI_CREATEZLVISITORQRKEY_URL further down. Each value starts with
	 * "/aclink/openapi/".
	 */
	String ACLINK_OPENAPI_RECEIVEACLINKLOG_URL = "/aclink/openapi/receiveAclinkLog";
	String ACLINK_OPENAPI_RECORDRECRES_URL = "/aclink/openapi/recordRecRes";
	String ACLINK_OPENAPI_VERIFYDOORAUTH_URL = "/aclink/openapi/verifyDoorAuth";
	String ACLINK_OPENAPI_RECEIVEYUNTIANSYNCRESULT_URL = "/aclink/openapi/receiveYuntianSyncResult";
	String ACLINK_OPENAPI_RECEIVEYUNTIANLOG_URL = "/aclink/openapi/receiveYuntianLog";
	String ACLINK_OPENAPI_CREATEVISITORSFORDISCERN_URL = "/aclink/openapi/createVisitorsForDiscern";
	String ACLINK_OPENAPI_BATCHCREATEVISITORS_URL = "/aclink/openapi/batchCreateVisitors";
	String ACLINK_OPENAPI_QUERYLOGS_URL = "/aclink/openapi/queryLogs";
	String ACLINK_OPENAPI_GETPHOTOSYNCSTATUS_URL = "/aclink/openapi/getPhotoSyncStatus";
	String ACLINK_OPENAPI_INVALIDVISTORAUTHS_URL = "/aclink/openapi/invalidVistorAuths";
	String ACLINK_OPENAPI_COUNTDOOROPENRECORDS_URL = "/aclink/openapi/countDoorOpenRecords";
	String ACLINK_OPENAPI_LISTUSERAUTH_URL = "/aclink/openapi/listUserAuth";
	
	
	String ACLINK_ADMIN_UPDATELOGINES_URL = "/aclink/admin/updateLogInES";
	String ACLINK_ADMIN_QUERYLOGBYES_URL = "/aclink/admin/queryLogByES";
	String ACLINK_ADMIN_GETLOGBYIDFROMES_URL = "/aclink/admin/getLogByIdFromES";
	
	String ACLINK_THIRDPARTACTIVING_URL = "/aclink/thirdPartActiving";
	String ACLINK_CREATEZLVISITORQRKEY_URL = "/aclink/createZLVisitorQRKey";
	/**
	 * This constant and ACLINK_CREATEZLVISITORQRKEY_URL above it share the last segment
	 * "createZLVisitorQRKey". They differ only by the openapi segment, so the constant a caller
	 * chooses fixes the namespace.
	 */
	String ACLINK_OPENAPI_CREATEZLVISITORQRKEY_URL = "/aclink/openapi/createZLVisitorQRKey";

	String ACLINK_ADMIN_GETLOCALSERVERADDRESSBYIPAD_URL = "/aclink/admin/getLocalServerAddressByIpad";

	String ACLINK_REPLENISHAUTHSORTCODE_URL = "/aclink/replenishAuthSortCode";
	String ACLINK_UPDATEAUTHBATCH_URL = "/aclink/updateAuthBatch";
	String ACLINK_GETZLAESUSERKEY_URL = "/aclink/getZLAesUserKey";
	String ACLINK_ADMIN_QUERYCHENGZHIDOOR_URL = "/aclink/admin/queryChengzhiDoor";

	/**
	 * "/aclink/admin/deletePassRecord" pairs with "/aclink/monitor/deletePassRecord". The two
	 * names differ only in ADMIN versus MONITOR.
	 */
	String ACLINK_ADMIN_DELETEPASSRECORD_URL = "/aclink/admin/deletePassRecord";
	
	String ACLINK_LISTAUTHHISTORY_URL = "/aclink/listAuthHistory";
	String ACLINK_LISTZLDOORACCESS_URL = "/aclink/listZLDoorAccess";
	String ACLINK_ADMIN_EXPORTACLINKLOGS_URL = "/aclink/admin/exportAclinkLogs";
	/**
	 * exportAclinkLogs and exportAclinkLogsXls are two admin paths, and the Xls suffix is part of
	 * the second literal. Removing it from the string would make the value the same as the one
	 * above while the names stayed different.
	 */
	String ACLINK_ADMIN_EXPORTACLINKLOGSXLS_URL = "/aclink/admin/exportAclinkLogsXls";
	String ACLINK_ADMIN_LISTDOORMIGRATIONLOGS_URL = "/aclink/admin/listDoorMigrationLogs";
	String ACLINK_ADMIN_GETDOORACCESSBYID_URL = "/aclink/admin/getDoorAccessById";
	String ACLINK_ADMIN_DELETEDOORACCESSEH_URL = "/aclink/admin/deleteDoorAccessEh";
	String ACLINK_ADMIN_DELETEDOORACCESS_URL = "/aclink/admin/deleteDoorAccess";
	
	/**
	 * Applying the naming rule to "getActiveIntroUrl" gives GETACTIVEINTROURL, and the usual _URL
	 * suffix follows. That is why this name ends in URL_URL.
	 */
	String ACLINK_GETACTIVEINTROURL_URL = "/aclink/getActiveIntroUrl";

	//wechat qrcode
	String ACLINK_ADMIN_GETWXQRCODE_URL = "/aclink/admin/getWxQrCode";
	/**
	 * The admin delete path for exception warnings mirrors
	 * "/aclink/monitor/deleteExceptionWarning". The constant names differ only in the namespace
	 * word.
	 */
	String ACLINK_ADMIN_DELETEEXCEPTIONWARNING_URL = "/aclink/admin/deleteExceptionWarning";
	
	/**
	 * A new constant needs a name not already used in this interface, because Java rejects two
	 * fields with one name in the same type. Two constants holding the same string, on the other
	 * hand, compile without any error.
	 */
	String ACLINK_ADMIN_UPDATEHAIKANGFACESERVER_URL = "/aclink/admin/updateHaiKangFaceServer";
	
}
