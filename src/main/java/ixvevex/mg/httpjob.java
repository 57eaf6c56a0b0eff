package ixvevex.mg;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One HTTP GET request. The httputils2service service runs it; when it ends, JobDone is raised on the
 * target given to Initialize (a module or a class instance) with the job as sender and argument.
 * The response body is kept in memory.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * One method table is shared by all jobs and filled by the first instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ixvevex.mg.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs on each initialize and clears the result fields of a reused job.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _url = "";
public byte[] _response = null;
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = null;
_url = "";
_response = null;
return "";
}
/** name: the job name; target: the module (its getObject()) or class instance that gets JobDone. */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
/** Sends a GET request for the link. */
public String  _download(String _link) throws Exception{
// Must be set before the job is handed over, since the service reads it later.
_url = _link;
// Queued with CallSubDelayed2, so SubmitJob runs after this call returns, not inside it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(httputils2service.getObject()),"SubmitJob",this);
return "";
}
/** Sends a GET request for the link with the name/value pairs URL-encoded (UTF-8) in the query string. */
public String  _download2(String _link,String[] _parameters) throws Exception{
StringBuilder _sb = new StringBuilder(_link);
// Parameters are read as name/value pairs, and a trailing name without a value is dropped. For
// example, the link "p?x=1" with {"a","b c"} gives "p?x=1&a=b+c".
for (int _i = 0; _i + 1 < _parameters.length; _i += 2) {
_sb.append(_i == 0 ? (_link.contains("?") ? "&" : "?") : "&");
_sb.append(java.net.URLEncoder.encode(_parameters[_i], "UTF-8")).append("=");
// A null value is sent as an empty string.
_sb.append(java.net.URLEncoder.encode(_parameters[_i + 1] == null ? "" : _parameters[_i + 1], "UTF-8"));
}
return _download(_sb.toString());
}
/** The response body as UTF-8 text ("" when there is none). */
public String  _getstring() throws Exception{
if (_response == null) {
return "";}
// The bytes are decoded again on every call.
return new String(_response, java.nio.charset.StandardCharsets.UTF_8);
}
/** Frees the response. */
public String  _release() throws Exception{
// After this, _getstring returns "".
_response = null;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
